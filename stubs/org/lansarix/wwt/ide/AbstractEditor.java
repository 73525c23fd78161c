/*
 * Stand-in for the maker's org.lansarix.wwt IDE, which can't be had: the editor base, holding the
 * input and editing domain the IDE gives an editor.
 */
package org.lansarix.wwt.ide;

import org.lansarix.common.command.EditingDomain;

public abstract class AbstractEditor implements Editor {

	protected EditorInput input;
	protected EditingDomain editDomain = new EditingDomain();

	public EditorInput getInput() {
		return input;
	}

	public void setInput(EditorInput input) {
		this.input = input;
	}

	public EditingDomain getEditDomain() {
		return editDomain;
	}

	/**
	 * The IDE's own save; the stand-in has nothing to save.
	 */
	public void doSave() {
	}
}

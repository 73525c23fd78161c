/*
 * Holds the state of one graphical viewer: the display and editing domain it works with, the
 * factory that makes edit parts, registries keyed by model and by visual part, the content model
 * with its root and content edit parts, the backing widget, and the current selection and focus.
 * Apart from the selection and focus methods, each accessor only stores or returns its field, so
 * callers wire the pieces together. Selection keeps a list of edit parts in step with each part's
 * selected flag. Focus moves a single focused flag from the previous part to the new one.
 */
package org.lansarix.graph.editparts.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lansarix.common.command.EditingDomain;
import org.lansarix.graph.editor.GraphicalViewer;
import org.lansarix.graph.editparts.AbstractEditPart;
import org.lansarix.graph.editparts.EditPart;
import org.lansarix.graph.editparts.EditPartFactory;
import org.lansarix.graph.editparts.RootEditPart;
import org.lansarix.wwt.widgets.Display;
import org.lansarix.wwt.widgets.WebWidget;

public class GraphicalViewerImpl implements GraphicalViewer {
	
	protected Display display;
	protected EditingDomain editDomain;
	protected EditPartFactory editPartFactory;
	protected Map editPartRegistry;
	protected Map visualPartMap;
	protected Object content;
	protected RootEditPart rootEditPart;
	protected EditPart contentEditPart;
	protected WebWidget widget;
	
	// selection
	protected List<AbstractEditPart> selection = new ArrayList<>();
	
	// focus
	protected AbstractEditPart focusEditPart;
	
	public GraphicalViewerImpl() {
		// Both maps start empty, and this class never writes to them; they are filled through the
		// maps the getters return.
		editPartRegistry = new HashMap<Object, EditPart>();
		visualPartMap = new HashMap<>();
	}
	
	// display
	public void setDisplay(Display display) {
		this.display = display;
	}
	public Display getDisplay() {
		return display;
	}
	
	// domain
	public EditingDomain getEditDomain() {
		return editDomain;
	}
	public void setEditDomain(EditingDomain editDomain) {
		this.editDomain = editDomain;
	}
	
	// generators
	public void setEditPartFactory(EditPartFactory editPartFactory) {
		this.editPartFactory = editPartFactory;
	}
	public EditPartFactory getEditPartFactory() {
		return editPartFactory;
	}
	
	// registries
	public Map getEditPartRegistry() {
		return editPartRegistry;
	}
	public Map getVisualPartMap() {
		return visualPartMap;
	}
	
	// content
	public Object getContent() {
		return content;
	}
	public void setContent(Object content) {
		this.content = content;
	}
	
	// content parts
	public RootEditPart getRootEditPart() {
		return rootEditPart;
	}
	public void setRootEditPart(RootEditPart rootEditPart) {
		this.rootEditPart = rootEditPart;
	}
	public EditPart getContentEditPart() {
		return contentEditPart;
	}
	public void setContentEditPart(EditPart contentEditPart) {
		this.contentEditPart = contentEditPart;
	}
	
	// selection
	public void select(AbstractEditPart editpart) {
		// The contains check keeps each part in the list once, but the selected flag is set again
		// even when the part was already selected.
		if (!selection.contains(editpart)) {
			selection.add(editpart);
		}
		editpart.setSelected(AbstractEditPart.SELECTED);
	}
	public void deselect(AbstractEditPart editpart) {
		selection.remove(editpart);
		editpart.setSelected(AbstractEditPart.SELECTED_NONE);
	}
	public void deselectAll() {
		// Iterates over a copy because deselect removes from the selection list, which would make
		// iterating the live list throw a ConcurrentModificationException.
		for (AbstractEditPart editpart : new ArrayList<>(selection)) {
			deselect(editpart);
		}
	}
	
	// widgets
	public void setControl(WebWidget widget) {
		this.widget = widget;
	}
	public WebWidget getControl() {
		return widget;
	}
	
	// focus
	public void setFocus(AbstractEditPart editPart) {
		// Clears the flag on the previously focused part before marking the new one; passing null
		// leaves no part focused through this viewer.
		if (this.focusEditPart != null) {
			this.focusEditPart.setFocus(false);
		}
		this.focusEditPart = editPart;
		if (editPart != null) {
			editPart.setFocus(true);
		}
	}
	public AbstractEditPart getFocusEditPart() {
		return this.focusEditPart;
	}
}

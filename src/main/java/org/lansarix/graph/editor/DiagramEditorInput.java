package org.lansarix.graph.editor;

import org.lansarix.graph.model.Diagram;
import org.lansarix.wwt.ide.EditorInput;

/**
 * 图编辑器输入接口。
 * <p>
 * 	目的：从抽象编辑器输入类中分离抽象出图编辑器输入的相关功能。
 * <p>
 */
public interface DiagramEditorInput extends EditorInput {

	/**
	 * @return the diagram
	 */
	public Diagram getDiagram();

}

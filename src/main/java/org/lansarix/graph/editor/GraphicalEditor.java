package org.lansarix.graph.editor;

import org.lansarix.graph.editparts.RootEditPart;
import org.lansarix.graph.model.Diagram;
import org.lansarix.wwt.ide.Editor;

/**
 * 图形编辑器接口，提供基本的图形编辑操作。
 */
public interface GraphicalEditor extends Editor {

	/**
	 * 获取编辑器所编辑的图。
	 * 
	 * @return 图。
	 */
	public Diagram getDiagram();

	/**
	 * 设置图形查看者。
	 * 
	 * @param graphicalViewer
	 *            图形查看者。
	 */
	public void setGraphicalViewer(GraphicalViewer graphicalViewer);

	/**
	 * 获取图形查看者。
	 * 
	 * @return 图形查看者。
	 */
	public GraphicalViewer getGraphicalViewer();

	/**
	 * 获取根编辑部件。
	 * 
	 * @return 根编辑部件。
	 */
	public RootEditPart getRootEditPart();

}

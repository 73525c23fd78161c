package org.lansarix.graph.editparts;

/**
 * 编辑部件工厂。
 */
public interface EditPartFactory {

	/**
	 * 根据所对应的编辑部件的父部件和实体模型创建编辑部件。
	 * <p>
	 * 
	 * @param parent
	 *            父部件。
	 * @param model
	 *            所对应模型。
	 * @return 编辑部件。
	 */
	public EditPart createEditPart(EditPart parent, Object model);

}

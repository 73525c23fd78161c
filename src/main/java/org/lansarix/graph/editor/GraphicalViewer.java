package org.lansarix.graph.editor;

import java.util.Map;

import org.lansarix.common.command.EditingDomain;
import org.lansarix.graph.editparts.AbstractEditPart;
import org.lansarix.graph.editparts.EditPart;
import org.lansarix.graph.editparts.EditPartFactory;
import org.lansarix.graph.editparts.RootEditPart;
import org.lansarix.wwt.widgets.Display;
import org.lansarix.wwt.widgets.WebWidget;

/**
 * 图形查看者接口。
 * <p>
 * 图形查看者，为编辑提供了一些基本的操作，例如撤销/恢复，Focus/Selection等。
 * <p>
 */
public interface GraphicalViewer {

	/**
	 * 设置编辑域。
	 * 
	 * @param editDomain
	 *            编辑域。
	 */
	public void setEditDomain(EditingDomain editDomain);

	/**
	 * 获取编辑域。
	 * 
	 * @return 编辑域。
	 */
	public EditingDomain getEditDomain();

	/**
	 * Edit parts register under widget ids taken from this display when they are initialised. It
	 * must be set before any part's init runs.
	 */
	public void setDisplay(Display display);

	/**
	 * AbstractEditPart.registerWidget and unregisterWidget read this on every init and dispose. A
	 * null display fails there.
	 */
	public Display getDisplay();

	/**
	 * 设置编辑部件工厂。
	 * 
	 * @param editPartFactory
	 *            编辑部件工厂。
	 */
	public void setEditPartFactory(EditPartFactory editPartFactory);

	/**
	 * 获取编辑部件工厂。
	 * 
	 * @return 编辑部件工厂。
	 */
	public EditPartFactory getEditPartFactory();

	/**
	 * 获得注册表。
	 * <p>
	 * 其中，key为编辑部件所对应的模型，而编辑部件为值value。
	 * <p>
	 * 
	 * @return 注册表。
	 */
	public Map getEditPartRegistry();

	/**
	 * 设置内容。
	 * <p>
	 * 内容为图形查看者所要查看的内容。
	 * <p>
	 * 
	 * @param content
	 *            内容。
	 */
	public void setContent(Object content);

	/**
	 * 获取内容。
	 * 
	 * @return 内容。
	 */
	public Object getContent();

	/**
	 * 设置根编辑部件。
	 * <p>
	 * 如果我们有多个Node，则组织它们的一棵树(Tree)就从该根编辑部件开始。
	 * <p>
	 * 
	 * @param rootEditPart
	 *            根编辑部件。
	 */
	public void setRootEditPart(RootEditPart rootEditPart);

	/**
	 * 获取根编辑部件。
	 * 
	 * @return 根编辑部件。
	 */
	public RootEditPart getRootEditPart();

	/**
	 * 设置内容编辑部件。
	 * <p>
	 * 当内容为图时，内容编辑部件为根编辑部件的第一个子编辑部件。 当内容为Node时，则它可能为根编辑部件或只有一个父编辑部件(如果有父编辑部件的话)。
	 * 
	 * @param contentEditPart
	 *            内容编辑部件。
	 */
	public void setContentEditPart(EditPart contentEditPart);

	/**
	 * 获取内容编辑部件。
	 * 
	 * @return 内容编辑部件。
	 */
	public EditPart getContentEditPart();

	/**
	 * 设置控件。
	 * <p>
	 * 该控件是根据根编辑部件的图形部件，创建一个Widget。
	 * <p>
	 * 
	 * @param control
	 *            控件。
	 */
	public void setControl(WebWidget control);

	/**
	 * 获取控件。
	 * 
	 * @return 控件。
	 */
	public WebWidget getControl();

	/**
	 * 获取可视部件映射表
	 * <p>
	 * 其中key为可视部件，value为对应的编辑部件。它为事件处理提供一个方法，
	 * 当鼠标事件发生时，找出鼠标事件所发生的可视部件，从而显示相应的报告或做相应的操作等。
	 * 
	 * @return 可视部件映射表。
	 */
	public Map getVisualPartMap();

	/**
	 * 设置焦点。
	 * 
	 * @param focus
	 *            焦点。
	 */
	public void setFocus(AbstractEditPart focus);

	/**
	 * 获取焦点。
	 * 
	 * @return 焦点。
	 */
	public AbstractEditPart getFocusEditPart();

	/**
	 * 选择部件。
	 * 
	 * @param partToBeSelected
	 *            被选择的部件。
	 */
	public void select(AbstractEditPart partToBeSelected);

	/**
	 * 取消选择部件。
	 * 
	 * @param partToBeDeselected
	 *            被取消选择的部件。
	 */
	public void deselect(AbstractEditPart partToBeDeselected);

	/**
	 * 取消选择所有的部件。
	 */
	public void deselectAll();

}

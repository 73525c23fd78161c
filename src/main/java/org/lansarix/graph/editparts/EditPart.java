package org.lansarix.graph.editparts;

import java.util.List;

import org.lansarix.graph.editor.GraphicalViewer;
import org.lansarix.svg.Shape;

/**
 * 编辑部件接口。
 * <p>
 * 编辑部件的重要功能就是处理来自用户的鼠标或键盘事件并且提供以某种更易于处理的方式来编辑内容。 因此，它充当了来自模型的内容以及我们如何在屏幕上显示以及处理编辑它的控制器。
 * <p>
 */
public interface EditPart {

	/**
	 * 编辑部件的唯一标识符类似于Display中的Widget唯一标识符。
	 * <p>
	 * 在事件传递时允许找到相应的编辑部件，并向它们传递事件。
	 * <p>
	 * 
	 * @return 唯一标识符。
	 */
	public String getId();

	/**
	 * 编辑部件是否为活动状态。
	 * <p>
	 * 
	 * @return 活动状态。
	 * @see #activate
	 */
	public boolean isActive();

	/**
	 * 激活编辑部件。
	 * <p>
	 * 被激活的编辑部件当然也包括了其所属的编辑策略。因此当我们从我们的activate()方法内激活时，我们将也需要激活我们的编辑策略。
	 * <p>
	 */
	public void activate();

	/**
	 * 取消激活。
	 * <p>
	 * 取消激活与激活相对应，通常在实现激活时也实现取消激活。
	 * <p>
	 */
	public void deactivate();

	/**
	 * 获取所对应的图形查看者。
	 * <p>
	 * 
	 * @return 图形查看者。
	 */
	public GraphicalViewer getViewer();

	/**
	 * 获取模型。
	 * <p>
	 * 该编辑部件所对应的模型。
	 * <p>
	 * 
	 * @return 模型对象。
	 */
	public Object getModel();

	/**
	 * 获取父部件。
	 * 
	 * @return 父部件。
	 */
	public EditPart getParent();

	/**
	 * 获取子部件。
	 * 
	 * @return 子部件。
	 */
	public List<?> getChildren();

	/**
	 * 获取图形部件。
	 * <p>
	 * 图形部件实际上就是我们在屏幕上绘制以表现编辑部件的一个图形对象。
	 * <p>
	 * 
	 * @return 图形部件。
	 */
	public Shape getFigure();

	/**
	 * 更新。
	 * <p>
	 * 在很多情况下，我们将需要告知GraphicalViewer这个部件已经过期并应要再重新绘制。该操作的高层命令(例如，刷新)是以一种直截了当的方式刷新所有东西，包括刷新子功件的递归。
	 * <p>
	 * 
	 */
	public void refresh();

	/**
	 * 添加编辑部件监听器。
	 * <p>
	 * 
	 * @param listener
	 *            监听器。
	 */
	public void addEditPartListener(EditPartListener listener);

}

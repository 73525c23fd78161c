package org.lansarix.graph.editparts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lansarix.graph.editor.GraphicalViewer;
import org.lansarix.graph.misc.EditPolicyIterator;
import org.lansarix.graph.misc.EventListenerList;
import org.lansarix.graph.model.View;
import org.lansarix.svg.Shape;
import org.lansarix.wwt.widgets.Display;

/**
 * 编辑部件抽象类型。
 * <p>
 * 编辑部件的重要功能就是处理来自用户的鼠标或键盘事件并且提供以某种更易于处理的方式来编辑内容
 * 。因此，它充当了来自模型的内容以及我们如何在屏幕上显示以及处理编辑它的控制器。我们经常也称这种模式为模型-视图-控制器(Model
 * -View-Controller)。
 * <p>
 */
public abstract class AbstractEditPart implements EditPart {

	/** 选择状态：未选中 */
	public static final int SELECTED_NONE = 0;
	/** 选择状态：选中 */
	public static final int SELECTED = 0x01;
	/** 选择状态：选中，将成为焦点 */
	public static final int SELECTED_PRIMARY = 0x02;
	/** 获取标志：激活 */
	protected static final int FLAG_ACTIVE = 0x01;
	/** 获取标志：Focus */
	protected static final int FLAG_FOCUS = 0x02;
	/** 获取标志：最大 */
	protected static final int MAX_FLAG = FLAG_FOCUS;

	/** 唯一标识符 */
	protected String id;
	/** 标志 */
	protected int flags;
	/** 选择状态 */
	protected int selected;

	/** 图形查看者 */
	protected GraphicalViewer viewer;
	/** 模型 */
	protected Object model;
	/** 父部件 */
	protected EditPart parent;
	/** 所有子部件 */
	protected List childrenEditParts;
	/** 图形部件 */
	protected Shape figure;
	/** 编辑策略 */
	protected Object policies[];

	/**
	 * 构造方法。
	 * <p>
	 * 
	 * @param model
	 *            模型。
	 */
	public AbstractEditPart(Object model) {
		// Only the model is set here. The viewer, parent, id and figure stay unset until
		// setViewer, setParent, init or getFigure.
		setModel(model);
	}

	@Override
	public String getId() {
		return id;
	}

	/**
	 * 设置唯一标识符。
	 * <p>
	 * 唯一标识符允许这个部件在事件到达时取得它必须得到的事件。
	 * <p>
	 * 
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 获取标志。
	 * <p>
	 * 编辑部件是可以获得并保留着标志数值的简单容器。例如，我们可以存储编辑部件是否有焦点，是否激活等等。
	 * <p>
	 * 
	 * @param flag
	 *            标志位。
	 * @return 标志布尔值。
	 */
	protected final boolean getFlag(int flag) {
		// True if any bit of the mask is set, e.g. flags 0x02 with mask 0x03 gives true.
		if ((flags & flag) != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 设置标志。
	 * 
	 * @param flag
	 *            标志位。
	 * @param value
	 *            标志值。
	 */
	protected final void setFlag(int flag, boolean value) {
		if (value) {
			// Only the given bits change. For example, flags 0x01 with FLAG_FOCUS set becomes
			// 0x03, and clearing FLAG_ACTIVE then leaves 0x02.
			flags |= flag;
		} else {
			flags &= ~flag;
		}
	}

	/**
	 * 该编辑部件能否被选择。
	 * <p>
	 * 默认实现为true，子类可根据实际情况进行重写。
	 * <p>
	 * 
	 * @return true：可被选择；false：否。
	 */
	public boolean isSelectable() {
		return true;
	}

	/**
	 * 设置编辑部件的选择状态。
	 * 
	 * @param value
	 *            选择值，<tt>SELECTED_NONE</tt>、<tt>SELECTED</tt>、<tt>
	 *            SELECTED_PRIMARY</tt>之间的一个。
	 */
	public void setSelected(int value) {
		// A non-selectable part can only be put into SELECTED_NONE. Any other value is reported
		// and leaves the state unchanged.
		if (!isSelectable() && value != SELECTED_NONE) {
			System.err
					.println("An EditPart has to be selectable (isSelectable() == true) in order to get selected.");
			return;
		}
		// No selection event fires when the value does not change.
		if (selected == value) {
			return;
		}
		selected = value;
		fireSelectionChanged();
	}

	/**
	 * 获取选择值
	 * 
	 * @return 选择值，值为<tt>SELECTED_NONE</tt>、<tt>SELECTED</tt>、<tt>
	 * SELECTED_PRIMARY</tt>之间的一个
	 */
	public int getSelected() {
		return selected;
	}

	/**
	 * 焦点。
	 * <p>
	 * 只有可被选择的编辑部件才可以拥有焦点。
	 * <p>
	 * 
	 * @param value
	 */
	public void setFocus(boolean value) {
		// Focus can always be cleared, but only a selectable part can gain it.
		if (!isSelectable() && value) {
			System.err
					.println("An EditPart has to be selectable (isSelectable() == true) in order to obtain focus.");
			return;
		}
		if (hasFocus() == value) {
			return;
		}
		setFlag(FLAG_FOCUS, value);
		fireSelectionChanged();
	}

	/**
	 * 该编辑部件是否拥有焦点。
	 * <p>
	 * 
	 * @return true：拥有焦点，false：否。
	 */
	public boolean hasFocus() {
		return getFlag(FLAG_FOCUS);
	}

	/**
	 * 获取所对应的图形查看者。
	 * <p>
	 * 
	 * @return 图形查看者。
	 */
	@Override
	public GraphicalViewer getViewer() {
		// Only a part with its own viewer (the root) needs setViewer. Children resolve it through
		// their parent chain and get null once detached.
		if (viewer != null) {
			return viewer;
		}
		EditPart parent = getParent();
		if (parent != null) {
			return parent.getViewer();
		}
		return null;
	}

	/**
	 * 设置图形查看者。
	 * <p>
	 * 参考：getViewer。
	 * <p>
	 * 
	 * @param viewer
	 *            图形查看者。
	 */
	public void setViewer(GraphicalViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * 设置模型。
	 * <p>
	 * 
	 * @param model
	 *            模型。
	 */
	public void setModel(Object model) {
		this.model = model;
	}

	/**
	 * 获取模型。
	 * <p>
	 * 该编辑部件所对应的模型。
	 * <p>
	 * 
	 * @return 模型对象。
	 */
	@Override
	public Object getModel() {
		return model;
	}

	/**
	 * 获取模型子节点。
	 * <p>
	 * 
	 * @return 所有子节点。
	 */
	protected List<?> getModelChildren() {
		Object model = getModel();
		if (model instanceof View) {
			// Copied, so the list refreshChildren walks is not the model's own. A model that is
			// not a View has no children, and gets an immutable empty list.
			return new ArrayList<>(((View) model).getChildren());
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * 设置父部件。
	 * 
	 * @param parent
	 *            父部件。
	 */
	public void setParent(EditPart parent) {
		this.parent = parent;
	}

	/**
	 * 获取父部件。
	 * 
	 * @return 父部件。
	 */
	@Override
	public EditPart getParent() {
		return parent;
	}

	/**
	 * 获取子部件。
	 * 
	 * @return 子部件。
	 */
	@Override
	public List<?> getChildren() {
		if (childrenEditParts == null) {
			// Shared immutable list while the part has no children. addChild creates the real list
			// on first insert.
			return Collections.EMPTY_LIST;
		}
		return childrenEditParts;
	}

	/**
	 * 更新。
	 * <p>
	 * 在很多情况下，我们将需要告知GraphicalViewer这个部件已经过期并应要再重新绘制。该操作的高层命令(例如，刷新)是以一种直截了当的方式刷新所有东西，包括刷新子功件的递归。
	 * <p>
	 * 
	 * 
	 */
	@Override
	public void refresh() {
		// 1. 刷新本节点视觉显示
		refreshVisuals();
		// 2. 刷新所有子节点
		refreshChildren();
	}

	/**
	 * 刷新可视化结构。
	 * <p>
	 * 参考：refresh。
	 * <p>
	 * 
	 */
	protected void refreshVisuals() {
		// 使其可视化显示根据模型属性值而可见或不可见
		refreshVisibility();
	}

	/**
	 * 使其可视化显示根据模型属性值而可见或不可见。
	 * <p>
	 * 
	 */
	protected void refreshVisibility() {
		// Walks from this part up through its parents and uses the nearest View model. If none is
		// a View, visibility is left as it is.
		Object model = null;
		EditPart editPart = this;
		for (;; model = editPart.getModel(), editPart = editPart.getParent()) {
			if ((model instanceof View) || (editPart == null)) {
				break;
			}
		}
		if (model instanceof View) {
			setVisibility(((View) model).isVisible());
		}
	}

	/**
	 * 实施根据模型属性值而使其可视化显示为可见或不可见。
	 * <p>
	 * 
	 * @param isVisible
	 *            所要设置为是否可见的值。
	 */
	protected void setVisibility(boolean isVisible) {
		// A hidden part is deselected first. This needs a reachable viewer.
		if (!isVisible && (getSelected() != SELECTED_NONE)) {
			getViewer().deselect(this);
		}
		Shape figure = getFigure();
		if (figure.isVisible() == isVisible) {
			return;
		}
		figure.setVisible(isVisible);
	}

	/**
	 * 刷新所有的儿子。
	 * <p>
	 * 参考：refresh。
	 * <p>
	 * 
	 * @see #refresh
	 */
	protected void refreshChildren() {
		// 1. 得到编辑部件子节点集合
		List childrenEditParts = getChildren();
		// Maps each existing child's model to its part, so a model that only moved reuses its part
		// instead of getting a new one.
		int size = childrenEditParts.size();
		Map viewToEditPartMap = Collections.EMPTY_MAP;
		if (size > 0) {
			viewToEditPartMap = new HashMap(size);
			for (int i = 0; i < size; i++) {
				AbstractEditPart editPart = (AbstractEditPart) childrenEditParts
						.get(i);
				viewToEditPartMap.put(editPart.getModel(), editPart);
			}
		}
		// 2. 得到模型子节点
		int i;
		List childrenViewModels = getModelChildren();
		// 3. 把它们链接到部件
		for (i = 0; i < childrenViewModels.size(); i++) {
			// 3.1 对应模型
			Object childViewModel = childrenViewModels.get(i);
			// 3.2 如果不是子节点或子模型
			if (i >= childrenEditParts.size()
					|| (((AbstractEditPart) childrenEditParts.get(i))
							.getModel() != childViewModel)) {
				// 从编辑部件获得该编辑部件：可以防止创建不必要的一些对象
				AbstractEditPart editPart = (AbstractEditPart) viewToEditPartMap
						.get(childViewModel);
				// After the loop, positions 0..n-1 match the model children in order. For example,
				// parts [A,B,C] and models [B,D]: B moves to 0, giving [B,A,C]; D is created at 1,
				// giving [B,D,A,C]; A and C are then removed. If the part started with no
				// children, the local list stays the shared empty one, so every model child is
				// created and nothing is removed.
				if (editPart != null)
					reorderChild(editPart, i);
				// 创建编辑部件
				else {
					editPart = (AbstractEditPart) createChild(childViewModel);
					addChild(editPart, i);
				}
			}
		}
		// 4. 移除所有不需要的节点
		size = childrenEditParts.size();
		if (i < size) {
			// Parts to remove are collected first because removeChild shrinks the list being
			// indexed.
			List editPartsToRemove = new ArrayList(size - i);
			for (; i < size; i++) {
				editPartsToRemove.add(childrenEditParts.get(i));
			}
			for (i = 0; i < editPartsToRemove.size(); i++) {
				AbstractEditPart editPartToRemove = (AbstractEditPart) editPartsToRemove
						.get(i);
				removeChild(editPartToRemove);
			}
		}
	}

	/**
	 * 为指定的模型创建一个子编辑部件。
	 * <p>
	 * 
	 * @param model
	 *            模型。
	 * @return 编辑部件。
	 */
	protected EditPart createChild(Object model) {
		return getViewer().getEditPartFactory().createEditPart(this, model);
	}

	/**
	 * 添加子编辑部件。
	 * <p>
	 * 
	 * @param childEditPart
	 *            子编辑部件。
	 * @param index
	 *            其在子编辑部件列表中的索引号。
	 */
	protected void addChild(AbstractEditPart childEditPart, int index) {
		// An out-of-range index appends. With 3 children, index -1 or 7 becomes 3.
		if (index < 0 || index > getChildren().size()) {
			index = getChildren().size();
		}
		if (childrenEditParts == null) {
			childrenEditParts = new ArrayList(2);
		}
		childrenEditParts.add(index, childEditPart);
		// The parent must be set before init, because the child finds its viewer, display and
		// registries through the parent.
		childEditPart.setParent(this);
		addChildVisual(childEditPart, index);
		childEditPart.init();
		// A child added to an inactive parent stays inactive until the parent's activate reaches
		// it.
		if (isActive()) {
			childEditPart.activate();
		}
		fireChildAdded(childEditPart, index);
	}

	/**
	 * 移除子编辑部件。
	 * <p>
	 * 
	 * @param child
	 *            子编辑部件。
	 */
	protected void removeChild(AbstractEditPart child) {
		// 获取索引
		int index = getChildren().indexOf(child);
		// A part that is not a child is ignored, and no event fires.
		if (index < 0) {
			return;
		}
		// 发送事件
		fireRemovingChild(child, index);
		// 去活并移除可视部件
		if (isActive()) {
			child.deactivate();
		}
		// Dispose runs while the parent link is still set, since the child's dispose and
		// unregister reach the viewer through it.
		child.dispose();
		removeChildVisual(child);
		child.setParent(null);
		getChildren().remove(child);

	}

	/**
	 * 修改子编辑部件链接，即修改索引号。
	 * <p>
	 * 
	 * @param editpart
	 *            子编辑部件。
	 * @param index
	 *            索引号。
	 */
	protected void reorderChild(AbstractEditPart editpart, int index) {
		// Moves the child's figure and list position only. There is no re-init, activation change
		// or event.
		removeChildVisual(editpart);
		List children = getChildren();
		children.remove(editpart);
		children.add(index, editpart);
		addChildVisual(editpart, index);
	}

	/**
	 * 添加子可视部件。
	 * <p>
	 * 
	 * @param childEditPart
	 *            子编辑部件。
	 * @param index
	 *            其在子编辑部件列表中的索引号。
	 */
	protected void addChildVisual(AbstractEditPart childEditPart, int index) {
		// This may create the child's figure through lazy getFigure.
		Shape child = childEditPart.getFigure();
		// 添加至内容容器部件
		getContentContainerFigure().add(child, index);
	}

	/**
	 * 移除子可视部件。
	 * <p>
	 * 
	 * @param childEditPart
	 *            子编辑部件。
	 */
	protected void removeChildVisual(AbstractEditPart childEditPart) {
		Shape child = childEditPart.getFigure();
		getContentContainerFigure().remove(child);
	}

	/**
	 * 初始化。
	 * <p>
	 * 参考：refresh。
	 * <p>
	 * 
	 * @see #refresh
	 */
	public void init() {
		// 1. 注册
		register();
		// 2. 创建策略
		createEditPolicies();
		// 3. 刷新
		refresh();
	}

	/**
	 * 销毁。
	 * <p>
	 * 取消选中和焦点，销毁所有子编辑部件，并取消注册。
	 * <p>
	 * 
	 */
	public void dispose() {
		// 1. 选中，则取消选中
		if (getSelected() != SELECTED_NONE) {
			// Children are disposed recursively, but stay in the child list and keep their
			// figures. Removal is left to removeChild.
			getViewer().deselect(this);
		}
		// 2. 有焦点，则清除焦点
		if (hasFocus()) {
			getViewer().setFocus(null);
		}
		// 3. 如果有子节点则销毁子节点
		List children = getChildren();
		Object child;
		Iterator itr = children.iterator();
		while (itr.hasNext()) {
			child = itr.next();
			if (child instanceof AbstractEditPart) {
				((AbstractEditPart) child).dispose();
			}
		}
		// 4. 取消注册
		unregister();
	}

	/**
	 * 注册。
	 * <p>
	 * 
	 */
	protected void register() {
		// 1. 注册部件
		registerWidget();
		// 2. 注册模型
		registerModel();
		// 3. 注册可视部件
		registerVisuals();
	}

	/**
	 * 取消注册。
	 * <p>
	 * 
	 */
	protected void unregister() {
		// 1. 取消注册可视部件
		unregisterVisuals();
		// 2. 取消注册模型
		unregisterModel();
		// 3. 取消注册部件
		unregisterWidget();
	}

	/**
	 * 以新的唯一标识符将编辑部件注册于Display。一个编辑部件对Display的注册，使得我们可以通过例如鼠标和键盘事件的方式回溯这
	 * 种编辑部件。
	 * <p>
	 */
	protected void registerWidget() {
		// Each call takes a fresh id and overwrites the stored one, so only the latest id is
		// unregistered.
		Display display = getViewer().getDisplay();
		String id = display.getNextWidgetId();
		setId(id);
		display.registerWidget(id, this);
	}

	/**
	 * 取消注册部件。
	 * <p>
	 * 参考：registerWidget。
	 * <p>
	 * 
	 */
	protected void unregisterWidget() {
		Display display = getViewer().getDisplay();
		String id = getId();
		display.unregisterWidget(id);
	}

	/**
	 * 注册模型。
	 * <p>
	 */
	protected void registerModel() {
		// 注册表 <Model, EditPart>
		getViewer().getEditPartRegistry().put(getModel(), this);
	}

	/**
	 * 注册可视部件。
	 * <p>
	 */
	protected void registerVisuals() {
		// 可视部件映射表 <VisualPart, EditPart>
		getViewer().getVisualPartMap().put(getFigure(), this);
	}

	/**
	 * 取消注册模型。
	 * 
	 * <p>
	 */
	protected void unregisterModel() {
		Map registry = getViewer().getEditPartRegistry();
		// Removed only if the registry still maps the model to this part, so disposing an old part
		// cannot drop a newer part registered for the same model.
		if (registry.get(getModel()) == this) {
			registry.remove(getModel());
		}
	}

	/**
	 * 取消注册可视部件。
	 * 
	 * <p>
	 */
	protected void unregisterVisuals() {
		Map registry = getViewer().getVisualPartMap();
		registry.remove(getFigure());
	}

	/**
	 * 创建图形部件。
	 * <p>
	 * 提供具体子类实现。
	 * <p>
	 * 
	 * @return 图形部件。
	 */
	protected abstract Shape createFigure();

	/**
	 * 设置图形部件。
	 * <p>
	 * 
	 * @param figure
	 *            图形部件。
	 */
	protected void setFigure(Shape figure) {
		this.figure = figure;
	}

	/**
	 * 获取图形部件。
	 * <p>
	 * 
	 * @return 图形部件。
	 */
	@Override
	public Shape getFigure() {
		// createFigure runs once. Later calls return the same figure unless setFigure replaces it.
		if (figure == null) {
			setFigure(createFigure());
		}
		return figure;
	}

	/**
	 * 获取内容容器图形部件。
	 * <p>
	 * 在很多情况下，一个图形部件是一个简单的壳子或是一个为了包围其内容的容器。子编辑部件的图形部件被添加到该内容容器图形部件中。
	 * <p>
	 * 每当在父编辑部件中添加或移除一个子可视部件，都是由父编辑部件调用addChildVisual()和removeChildVisual()。这些方法调用getContentContainerFigure()方法来获得该容器，默认为getFigure()方法返回的图形部件。
	 * <p>
	 * 
	 * @see #getFigure
	 * @return 内容容器图形部件。
	 */
	public Shape getContentContainerFigure() {
		return getFigure();
	}

	/**
	 * 是否激活。
	 * <p>
	 * 
	 * @return 激活状态。
	 * @see #activate
	 */
	@Override
	public boolean isActive() {
		return getFlag(FLAG_ACTIVE);
	}

	/**
	 * 激活编辑部件。
	 * <p>
	 * 被激活的编辑部件当然也包括了其所属的编辑策略。因此当我们从我们的activate()方法内激活时，我们将也需要激活我们的编辑策略以及子编辑部件。
	 * <p>
	 */
	@Override
	public void activate() {
		// Activation runs top-down (own flag, policies, children), and deactivate reverses it
		// (children, policies, flag). Each sends its event last.
		setFlag(FLAG_ACTIVE, true);
		activateEditPolicies();
		// 激活子编辑部件
		List children = getChildren();
		for (int i = 0; i < children.size(); i++) {
			((AbstractEditPart) children.get(i)).activate();
		}
		fireActivated();
	}

	/**
	 * 取消激活。
	 * <p>
	 * 先取消激活所有子编辑部件，再取消激活编辑策略。
	 * <p>
	 */
	@Override
	public void deactivate() {
		// 取消激活子编辑部件
		List children = getChildren();
		for (int i = 0; i < children.size(); i++) {
			((AbstractEditPart) children.get(i)).deactivate();
		}
		deactivateEditPolicies();
		setFlag(FLAG_ACTIVE, false);
		fireDeactivated();
	}

	/**
	 * 激活编辑策略。
	 * <p>
	 * 对编辑部件中的每个编辑策略提供激活调用的一种方便方法。
	 * <p>
	 * 
	 * @see #deactivateEditPolicies
	 */
	protected void activateEditPolicies() {
		EditPolicyIterator i = getEditPolicyIterator();
		while (i.hasNext()) {
			i.next().activate();
		}
	}

	/**
	 * 取消激活编辑策略。
	 * <p>
	 * 参考：activateEditPolicies。
	 * <p>
	 * 
	 * @see #activateEditPolicies
	 */
	protected void deactivateEditPolicies() {
		EditPolicyIterator i = getEditPolicyIterator();
		while (i.hasNext()) {
			i.next().deactivate();
		}
	}

	/**
	 * 创建编辑策略。
	 * <p>
	 * 默认不创建任何编辑策略，子类可根据需要重写。
	 * <p>
	 */
	protected void createEditPolicies() {
	}

	/**
	 * 获取编辑策略迭代器。
	 * <p>
	 * 
	 * @return 编辑策略迭代器。
	 */
	protected final EditPolicyIterator getEditPolicyIterator() {
		return new EditPolicyIterator(policies);
	}

	/** 事件监听器管理器 */
	protected EventListenerList eventListeners = new EventListenerList();

	@Override
	public void addEditPartListener(EditPartListener listener) {
		eventListeners.addListener(EditPartListener.class, listener);
	}

	public void removeEditPartListener(EditPartListener listener) {
		eventListeners.removeListener(EditPartListener.class, listener);
	}

	/**
	 * 获取指定类型的事件监听器迭代器。
	 * <p>
	 * 
	 * @param clazz
	 *            事件监听器class。
	 * @return 事件监听器迭代器。
	 */
	protected final Iterator<?> getEventListeners(Class<?> clazz) {
		return eventListeners.getListeners(clazz);
	}

	/**
	 * 触发部件活动通知。
	 * <p>
	 */
	protected void fireActivated() {
		Iterator listeners = getEventListeners(EditPartListener.class);
		while (listeners.hasNext())
			((EditPartListener) listeners.next()).partActivated(this);
	}

	/**
	 * 触发部件去活通知。
	 * <p>
	 */
	protected void fireDeactivated() {
		Iterator listeners = getEventListeners(EditPartListener.class);
		while (listeners.hasNext())
			((EditPartListener) listeners.next()).partDeactivated(this);
	}

	/**
	 * 触发子编辑部件添加通知。
	 * <p>
	 */
	protected void fireChildAdded(AbstractEditPart child, int index) {
		Iterator listeners = getEventListeners(EditPartListener.class);
		while (listeners.hasNext())
			((EditPartListener) listeners.next()).childAdded(child, index);
	}

	/**
	 * 触发移除子部件通知。
	 * <p>
	 */
	protected void fireRemovingChild(AbstractEditPart child, int index) {
		Iterator listeners = getEventListeners(EditPartListener.class);
		while (listeners.hasNext())
			((EditPartListener) listeners.next()).removingChild(child, index);
	}

	/**
	 * 触发选中状态已改变通知。
	 * <p>
	 */
	protected void fireSelectionChanged() {
		Iterator listeners = getEventListeners(EditPartListener.class);
		while (listeners.hasNext())
			((EditPartListener) listeners.next()).selectedStateChanged(this);
	}

}

package org.lansarix.graph.editparts;

/**
 * 编辑部件监听器。
 */
public interface EditPartListener {
	
	/**
	 * 子部件已添加通知。
	 * 
	 * @param child
	 *            子部件。
	 * @param index
	 *            子部件所在的父部件的子节点索引号。
	 */
	public void childAdded(AbstractEditPart child, int index);

	/**
	 * 部件已激活。
	 * 
	 * @param editPart
	 *            编辑部件。
	 */
	public void partActivated(AbstractEditPart editPart);

	/**
	 * 部件已去活。
	 * 
	 * @param editPart
	 *            编辑部件。
	 */
	public void partDeactivated(AbstractEditPart editPart);

	/**
	 * 正在移除子部件。
	 * 
	 * @param child
	 *            子部件。
	 * @param index
	 *            子部件所在的父部件的子节点索引号。
	 */
	public void removingChild(AbstractEditPart child, int index);

	/**
	 * 选中状态已变化。
	 * 
	 * @param part
	 */
	public void selectedStateChanged(AbstractEditPart part);

	/**
	 * 编辑部件监听器桩。
	 */
	static class Stub implements org.lansarix.graph.editparts.EditPartListener {

		/**
		 * Every callback in Stub does nothing, so a listener can extend it and override only the
		 * events it needs.
		 */
		@Override
		public void childAdded(AbstractEditPart child, int index) {
		}

		@Override
		public void partActivated(AbstractEditPart editpart) {
		}

		@Override
		public void partDeactivated(AbstractEditPart editpart) {
		}

		/**
		 * removeChild fires this before the child is deactivated, disposed and removed, so the
		 * index still matches the child list.
		 */
		@Override
		public void removingChild(AbstractEditPart child, int index) {
		}

		@Override
		public void selectedStateChanged(AbstractEditPart part) {
		}

	}

}

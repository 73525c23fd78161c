/*
 * Builds the graphical editing surface for an editor whose input carries a diagram. createControl
 * first builds the viewer and stores it. It sets the viewer's display, editing domain and
 * edit-part factory, then creates a root edit part over the diagram and initializes it. It then
 * adds a canvas that shows the root part's figure. The canvas step reads the viewer that the first
 * step stored, so the two must run in that order.
 */
package org.lansarix.graph.editor;

import org.lansarix.common.command.EditingDomain;
import org.lansarix.graph.editparts.RootEditPart;
import org.lansarix.graph.editparts.impl.EditPartFactoryImpl;
import org.lansarix.graph.editparts.impl.GraphicalViewerImpl;
import org.lansarix.graph.editparts.impl.RootEditPartImpl;
import org.lansarix.graph.model.Diagram;
import org.lansarix.svg.Shape;
import org.lansarix.wwt.ide.AbstractEditor;
import org.lansarix.wwt.ide.EditorInput;
import org.lansarix.wwt.widgets.Canvas;
import org.lansarix.wwt.widgets.Composite;
import org.lansarix.wwt.widgets.Display;

/**
 * 图形编辑器抽象类。
 */
public abstract class AbstractGraphicalEditor extends AbstractEditor implements
		GraphicalEditor {

	/**
	 * 获取编辑器所编辑的图。
	 * 
	 * @see org.lansarix.graph.editor.GraphicalEditor#getDiagram()
	 */
	@Override
	public Diagram getDiagram() {
		// Stays null when the input is not a DiagramEditorInput, which includes a null input,
		// since instanceof is false for null.
		Diagram diagram = null;
		EditorInput editorInput = getInput();
		if (editorInput instanceof DiagramEditorInput) {
			diagram = ((DiagramEditorInput) editorInput).getDiagram();
		}
		return diagram;
	}

	/**
	 * 在父组合控件上创建这个组合控件的所有子控件。
	 * 
	 * @param parent
	 *            父组合控件。
	 */
	public void createControl(Composite parent) {
		// 创建图形查看者
		createGraphicalViewer(parent);
		// 创建编辑器主体画布
		createCanvas(parent);
	}

	/**
	 * 创建图形查看者，并设置相关属性。
	 * 
	 * @param parent
	 *            图形查看者之父组合。
	 */
	protected void createGraphicalViewer(Composite parent) {
		GraphicalViewerImpl viewer = new GraphicalViewerImpl();
		// Stored first so that createCanvas and getRootEditPart can later reach this viewer
		// through getGraphicalViewer.
		setGraphicalViewer(viewer);
		EditingDomain editDomain = getEditDomain();
		Display display = parent.getDisplay();
		EditPartFactoryImpl editPartFactory = new EditPartFactoryImpl();
		// 设置构建参数
		viewer.setDisplay(display);
		viewer.setEditDomain(editDomain);
		viewer.setEditPartFactory(editPartFactory);
		// 获取内容
		Diagram diagram = getDiagram();
		// 构建根编辑部件
		RootEditPartImpl rootEditPart = new RootEditPartImpl(diagram);
		// The viewer and its display, domain, factory and content are all set before init runs at
		// the end of this method.
		rootEditPart.setViewer(viewer);
		// 设置查看者内容等
		viewer.setContent(diagram);
		viewer.setRootEditPart(rootEditPart);
		// 初始化根编辑部件
		rootEditPart.init();
	}

	/**
	 * 根据图形查看者获取根部件并构建画布。
	 * 
	 * @param parent
	 *            所创建画布之父组合控件。
	 */
	protected void createCanvas(Composite parent) {
		GraphicalViewer viewer = getGraphicalViewer();
		// Each null check skips the canvas without error, for example when no viewer was built or
		// the root part has no figure.
		if (viewer != null) {
			RootEditPart rootEditPart = viewer.getRootEditPart();
			if (rootEditPart != null) {
				Shape rootFigure = rootEditPart.getFigure();
				if (rootFigure != null) {
					// 根编辑部件的图形通过Canvas的API设置，而不是作为子控件添加。
					Canvas canvas = new Canvas(parent, 0);
					canvas.setFigure(rootFigure);
					parent.addChild(canvas);
				}
			}
		}
	}

	/** 图形查看者。 */
	protected GraphicalViewer graphicalViewer;

	/**
	 * 设置图形查看者。
	 * 
	 * @param graphicalViewer
	 *            图形查看者。
	 */
	@Override
	public void setGraphicalViewer(GraphicalViewer graphicalViewer) {
		this.graphicalViewer = graphicalViewer;
	}

	/**
	 * 获取图形查看者。
	 * 
	 * @return 图形查看者。
	 */
	@Override
	public GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	@Override
	public RootEditPart getRootEditPart() {
		// Null until a viewer has been set.
		RootEditPart rootEditPart = null;
		GraphicalViewer viewer = getGraphicalViewer();
		if (viewer != null) {
			rootEditPart = viewer.getRootEditPart();
		}
		return rootEditPart;
	}

	@Override
	public void doSave() {
		super.doSave();
	}

}

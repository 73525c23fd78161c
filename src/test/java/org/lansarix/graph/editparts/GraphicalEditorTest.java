/*
 * Builds small view trees, opens an editor on them and checks the edit parts, figures and viewer
 * maps that result. The tests then change the model and check what refresh, activation, selection
 * and focus do. A recording listener turns callbacks into strings in events, so a test can compare
 * their order.
 */
package org.lansarix.graph.editparts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.lansarix.graph.editor.AbstractGraphicalEditor;
import org.lansarix.graph.editor.DiagramEditorInput;
import org.lansarix.graph.editor.GraphicalViewer;
import org.lansarix.graph.editpolicies.EditPolicy;
import org.lansarix.graph.model.Diagram;
import org.lansarix.graph.model.View;
import org.lansarix.graph.model.impl.DiagramImpl;
import org.lansarix.graph.model.impl.NodeImpl;
import org.lansarix.wwt.ide.EditorInput;
import org.lansarix.wwt.widgets.Canvas;
import org.lansarix.wwt.widgets.Composite;
import org.lansarix.wwt.widgets.Display;

public class GraphicalEditorTest {

	/**
	 * JUnit makes a new instance for each test, so the list starts empty every time.
	 */
	private final List<String> events = new ArrayList<String>();
	/**
	 * Overrides only the five recorded callbacks, naming each part by its model id. Selection
	 * lines add getSelected and hasFocus, as in "selection a 1 false".
	 */
	private final EditPartListener recorder = new EditPartListener.Stub() {
		public void childAdded(AbstractEditPart child, int index) {
			events.add("added " + id(child) + " at " + index);
		}

		public void removingChild(AbstractEditPart child, int index) {
			events.add("removing " + id(child) + " at " + index);
		}

		public void partActivated(AbstractEditPart part) {
			events.add("activated " + id(part));
		}

		public void partDeactivated(AbstractEditPart part) {
			events.add("deactivated " + id(part));
		}

		public void selectedStateChanged(AbstractEditPart part) {
			events.add("selection " + id(part) + " " + part.getSelected() + " " + part.hasFocus());
		}
	};

	/**
	 * Set by open, so a test can check what createControl added to it.
	 */
	private Composite composite;

	private static String id(EditPart part) {
		// Would throw a NullPointerException for a part with no model, such as the root of a
		// non-diagram input.
		return ((View) part.getModel()).getId();
	}

	private static View view(String id, View... children) {
		// Only the id "d" gives a DiagramImpl, so casting to Diagram works only for a root made
		// with "d"; "d2" becomes a node.
		View view = (id.equals("d")) ? new DiagramImpl() : new NodeImpl();
		view.setId(id);
		for (View child : children) {
			view.addChild(child);
		}
		return view;
	}

	private AbstractGraphicalEditor open(EditorInput input) {
		AbstractGraphicalEditor editor = new AbstractGraphicalEditor() {
		};
		editor.setInput(input);
		composite = new Composite(new Display());
		editor.createControl(composite);
		return editor;
	}

	private AbstractGraphicalEditor open(Diagram diagram) {
		// The cast picks the EditorInput overload and makes the lambda a DiagramEditorInput.
		return open((DiagramEditorInput) () -> diagram);
	}

	private static AbstractEditPart child(EditPart part, int index) {
		return (AbstractEditPart) part.getChildren().get(index);
	}

	/**
	 * Checks recursively that each part is registered under its model and its figure. It also
	 * checks that each part has one child part per model child in the same order, with child
	 * figures at the same index in the parent figure.
	 */
	private static void assertParts(GraphicalViewer viewer, EditPart part) {
		assertSame(part, viewer.getEditPartRegistry().get(part.getModel()));
		assertSame(part, viewer.getVisualPartMap().get(part.getFigure()));
		List<View> models = ((View) part.getModel()).getChildren();
		assertEquals(models.size(), part.getChildren().size());
		for (int i = 0; i < models.size(); i++) {
			assertSame(models.get(i), child(part, i).getModel());
			assertSame(child(part, i).getFigure(), part.getFigure().getChildren().get(i));
			assertParts(viewer, child(part, i));
		}
	}

	@Test
	public void createControlBuildsOnePartPerView() {
		Diagram diagram = (Diagram) view("d", view("a", view("a1"), view("a2")), view("b"));
		AbstractGraphicalEditor editor = open(diagram);
		RootEditPart root = editor.getRootEditPart();

		assertSame(diagram, root.getModel());
		assertParts(editor.getGraphicalViewer(), root);
		assertEquals(2, root.getChildren().size());
		// createControl adds exactly one widget, a Canvas whose figure is the root figure.
		assertEquals(1, composite.getChildren().size());
		assertSame(root.getFigure(), ((Canvas) composite.getChildren().get(0)).getFigure());
	}

	@Test
	public void otherInputGivesEmptyRoot() {
		RootEditPart root = open(new EditorInput() {
		}).getRootEditPart();
		// An input that is not a DiagramEditorInput gives a root with no model and no children.
		assertNull(root.getModel());
		assertTrue(root.getChildren().isEmpty());
	}

	@Test
	public void refreshFollowsChangedChildren() {
		View a = view("a"), b = view("b"), c = view("c"), d = view("d2");
		Diagram diagram = (Diagram) view("d", a, b, c);
		AbstractGraphicalEditor editor = open(diagram);
		GraphicalViewer viewer = editor.getGraphicalViewer();
		RootEditPart root = editor.getRootEditPart();
		root.addEditPartListener(recorder);
		AbstractEditPart partA = child(root, 0), partB = child(root, 1), partC = child(root, 2);

		// The model children go from a, b, c to b, d2, while the parts still show a, b, c.
		diagram.getChildren().clear();
		diagram.getChildren().addAll(Arrays.asList(b, d));
		root.refresh();

		assertSame(partB, child(root, 0));
		assertParts(viewer, root);
		for (AbstractEditPart removed : Arrays.asList(partA, partC)) {
			assertNull(viewer.getEditPartRegistry().get(removed.getModel()));
			assertFalse(viewer.getVisualPartMap().containsKey(removed.getFigure()));
			assertFalse(root.getFigure().getChildren().contains(removed.getFigure()));
		}
		// Traced: b reaches the front with no recorded event, giving b, a, c; d2 is added at 1,
		// giving b, d2, a, c; the leftovers are then removed at index 2 each time, a and then c.
		assertEquals(Arrays.asList("added d2 at 1", "removing a at 2", "removing c at 2"), events);
	}

	@Test
	public void hiddenModelHidesAndDeselectsItsPart() {
		View a = view("a");
		AbstractGraphicalEditor editor = open((Diagram) view("d", a));
		AbstractEditPart partA = child(editor.getRootEditPart(), 0);
		// Selected first so the test can see refresh clear the selection.
		editor.getGraphicalViewer().select(partA);

		a.setVisible(false);
		partA.refresh();

		assertFalse(partA.getFigure().isVisible());
		assertEquals(AbstractEditPart.SELECTED_NONE, partA.getSelected());
	}

	@Test
	public void activateReachesChildrenAndPolicies() {
		RootEditPart root = open((Diagram) view("d", view("a"))).getRootEditPart();
		AbstractEditPart partA = child(root, 0);
		partA.addEditPartListener(recorder);
		// policies holds Objects; the string entry must be passed over by activate and deactivate
		// without an event or an error.
		partA.policies = new Object[] { "not a policy", new EditPolicy() {
			public void activate() {
				events.add("policy on");
			}

			public void deactivate() {
				events.add("policy off");
			}
		} };

		// Activating the root reaches its child part.
		root.activate();
		assertTrue(partA.isActive());
		root.deactivate();

		assertFalse(partA.isActive());
		// A part's policies are turned on before its activated event, and turned off before its
		// deactivated event.
		assertEquals(Arrays.asList("policy on", "activated a", "policy off", "deactivated a"), events);
	}

	@Test
	public void viewerSelectsAndDeselectsAll() {
		AbstractGraphicalEditor editor = open((Diagram) view("d", view("a"), view("b")));
		GraphicalViewer viewer = editor.getGraphicalViewer();
		AbstractEditPart partA = child(editor.getRootEditPart(), 0);
		AbstractEditPart partB = child(editor.getRootEditPart(), 1);
		partA.addEditPartListener(recorder);
		partB.addEditPartListener(recorder);

		viewer.select(partA);
		viewer.select(partB);
		viewer.deselectAll();

		// No event for a comes between the two selects, and deselectAll reports both parts in
		// child order.
		assertEquals(Arrays.asList("selection a 1 false", "selection b 1 false", "selection a 0 false",
				"selection b 0 false"), events);
	}

	@Test
	public void removingTheFocusedPartClearsFocusAndSelection() {
		View a = view("a");
		Diagram diagram = (Diagram) view("d", a, view("b"));
		AbstractGraphicalEditor editor = open(diagram);
		GraphicalViewer viewer = editor.getGraphicalViewer();
		AbstractEditPart partA = child(editor.getRootEditPart(), 0);
		AbstractEditPart partB = child(editor.getRootEditPart(), 1);
		// Focus goes to b first, so the test can check that focusing a takes it away from b.
		viewer.setFocus(partB);
		viewer.select(partA);
		viewer.setFocus(partA);
		assertFalse(partB.hasFocus());

		diagram.getChildren().remove(a);
		editor.getRootEditPart().refresh();

		// Removing the focused, selected part's model and refreshing clears the viewer's focus
		// part and the part's own focus and selection.
		assertNull(viewer.getFocusEditPart());
		assertFalse(partA.hasFocus());
		assertEquals(AbstractEditPart.SELECTED_NONE, partA.getSelected());
	}
}

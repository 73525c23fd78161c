/*
 * Reads a diagram file into a model, opens a graphical editor on that model and prints the edit
 * part tree the editor builds, one line per part, indented by depth. The diagram travels from
 * DiagramReader, through a DiagramEditorInput lambda, into the editor, and createControl builds
 * the parts that print then walks.
 */
package org.lansarix.graph.example;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.lansarix.graph.editor.AbstractGraphicalEditor;
import org.lansarix.graph.editor.DiagramEditorInput;
import org.lansarix.graph.editparts.EditPart;
import org.lansarix.graph.misc.DiagramReader;
import org.lansarix.graph.model.Diagram;
import org.lansarix.graph.model.View;
import org.lansarix.wwt.widgets.Composite;
import org.lansarix.wwt.widgets.Display;

/**
 * Start of the graphical editor, doing the IDE's part: opens the .diagram file named on the
 * command line (tests/test2.diagram when none is) in an editor and prints its edit part tree.
 */
public class DiagramEditorExample {

	public static void main(String[] args) throws IOException {
		// The default path is resolved against the working directory, so it is found only when the
		// program runs from the directory that holds tests.
		File file = new File(System.getProperty("user.dir"), "tests/test2.diagram");
		if (args.length > 0) {
			file = new File(args[0]);
		}
		DiagramReader reader = new DiagramReader();
		// try-with-resources closes the stream even when read throws.
		try (InputStream fis = new FileInputStream(file)) {
			reader.read(fis);
		}
		// Null when the file is blank or has no diagram key, as DiagramReaderTest shows.
		Diagram diagram = reader.getDiagram();

		AbstractGraphicalEditor editor = new AbstractGraphicalEditor() {
		};
		// The lambda is the input's one method, handing back the diagram read above.
		DiagramEditorInput input = () -> diagram;
		editor.setInput(input);
		// As GraphicalEditorTest shows, this adds one Canvas to the composite, showing the root
		// part's figure.
		editor.createControl(new Composite(new Display()));
		print(editor.getRootEditPart(), 0);
	}

	protected static void print(EditPart editPart, int indent) {
		// The root's model is null when the input is not a DiagramEditorInput, hence the null
		// check below.
		View view = (View) editPart.getModel();
		System.out.println("  ".repeat(indent) + "part " + editPart.getId() + ": model "
				+ (view != null ? view.getId() + ", type " + view.getType() : null) + ", visible "
				+ editPart.getFigure().isVisible());
		// Children come back as Object, so each is cast; recursion is depth first in child order.
		for (Object child : editPart.getChildren()) {
			print((EditPart) child, indent + 1);
		}
	}
}

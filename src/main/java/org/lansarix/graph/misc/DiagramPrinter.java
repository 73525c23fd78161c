/*
 * Dumps a diagram's view tree to standard output as indented text, one attribute per line. The
 * public print entry reports a null diagram, and otherwise the recursive print writes a header
 * naming the view kind, its attributes one level deeper, and each child's header two levels below
 * its parent's header. The main method reads a test file with DiagramReader and prints the result.
 */
package org.lansarix.graph.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.lansarix.graph.model.Bounds;
import org.lansarix.graph.model.Diagram;
import org.lansarix.graph.model.Node;
import org.lansarix.graph.model.Style;
import org.lansarix.graph.model.View;

public class DiagramPrinter {

	public DiagramPrinter() {		
	}
	
	public void print(Diagram diagram) {
		if (diagram == null) {
			println("diagram is null", 0);
			return;
		}
		print(diagram, 0);
	}
	
	public void print(View view, int indent) {
		String id = view.getId();
		String type = view.getType();
		int style = view.getStyle();
		List<Style> styles = view.getStyles();
		Bounds location = view.getLocation();
		Bounds size = view.getSize();
		
		String elementId = view.getElementId();
		List<View> children = view.getChildren();
		
		// Diagram is tested first, so a view that is both a Diagram and a Node prints as diagram;
		// any other view prints as view.
		if (view instanceof Diagram) {
			println("diagram", indent);
		} else if (view instanceof Node) {
			println("node", indent);
		} else {
			println("view", indent);
		}
		
		indent++;
		println("id=" + id, indent);
		println("type=" + type, indent);
		println("style=" + style, indent);
		if (styles != null && !styles.isEmpty()) {
			println("styles=", indent);
			for (Style styleObj : styles) {
				println(styleObj.toString(), indent + 1);
			}
		}
		// Location and size pass opposite flags to getLabel, and a missing bound prints as the
		// text null.
		println("location=" + (location != null ? location.getLabel(false) : null), indent);
		println("size=" + (size != null ? size.getLabel(true) : null), indent);
		println("elementId=" + elementId, indent);
		if (children != null && !children.isEmpty()) {
			println("children=", indent);
			for (View child : children) {
				// Children start at indent + 1 and print adds one more for their attributes; for a
				// root at 0, attributes sit at 1, child headers at 2 and child attributes at 3.
				print(child, indent + 1);
			}
		}
	}
	
	protected void println(String message, int indent) {
		String indentStr = "";
		// Two spaces per level, so indent 3 gives six leading spaces, and zero or a negative
		// indent gives none.
		for (int i = 0; i < indent; i++) {
			indentStr += "  ";
		}
		System.out.println(indentStr + message);
	}
	
	/**
	 * test
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		InputStream fis = null;
        
		try {
			String userData = System.getProperty("user.dir");
			// The path is resolved against the working directory, so the file is only found when
			// tests/test2.diagram exists there.
			File file = new File(userData, "tests/test2.diagram");
			fis = new FileInputStream(file);
			
			DiagramReader reader = new DiagramReader();
			reader.read(fis);
			Diagram diagram = reader.getDiagram();
			
			DiagramPrinter printer = new DiagramPrinter();
			printer.print(diagram);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
            // fis stays null when opening the file fails, which is why the close is guarded.
            if (fis != null) {
                try {
                	fis.close();
                } catch (IOException e) {
                	e.printStackTrace();
                }
            }
        }
	}
}

/*
 * Runs DiagramPrinter on a two-view diagram and on null, capturing System.out and comparing the
 * exact text.
 */
package org.lansarix.graph.misc;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.lansarix.graph.model.Diagram;
import org.lansarix.graph.model.Style;
import org.lansarix.graph.model.impl.DiagramImpl;
import org.lansarix.graph.model.impl.NodeImpl;
import org.lansarix.graph.model.impl.StyleImpl;

public class DiagramPrinterTest {

	private static String print(Diagram diagram) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// An autoflushing UTF-8 stream lands all printed text in the buffer. The finally restores
		// the real System.out even when print throws.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			new DiagramPrinter().print(diagram);
		} finally {
			System.setOut(out);
		}
		// Line separators become \n so the expected strings hold on every platform.
		return buffer.toString(StandardCharsets.UTF_8).replace(System.lineSeparator(), "\n");
	}

	@Test
	public void printsTheTreeIndented() {
		Diagram diagram = new DiagramImpl();
		diagram.setId("d");
		NodeImpl node = new NodeImpl();
		node.setId("n");
		node.setType("box");
		node.setStyle(2);
		List<Style> styles = new ArrayList<Style>();
		styles.add(new StyleImpl("fill", "red", new HashMap<String, Object>()));
		node.setStyles(styles);
		node.setLocation(5, 0, 0);
		node.setSize(20, 10, 0);
		node.setElementId("e");
		diagram.addChild(node);

		// Two spaces per level; null fields print as null, location uses commas and size uses x
		// through Bounds.getLabel. The root's empty styles list and the visible flag print
		// nothing.
		assertEquals("diagram\n  id=d\n  type=null\n  style=0\n  location=null\n  size=null\n"
				+ "  elementId=null\n  children=\n    node\n      id=n\n      type=box\n      style=2\n"
				+ "      styles=\n        fill=red\n      location=5,0,0\n      size=20x10x0\n"
				+ "      elementId=e\n", print(diagram));
	}

	@Test
	public void printsNullDiagramAsMessage() {
		assertEquals("diagram is null\n", print(null));
	}
}

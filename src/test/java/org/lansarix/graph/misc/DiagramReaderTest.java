/*
 * Reads diagram JSON through DiagramReader from strings and files, and writes it back through
 * DiagramWriter to compare trees as JSON. The tests also check defaults, bad input and element
 * resolution through the ViewRegistry singleton.
 */
package org.lansarix.graph.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.lansarix.graph.model.Diagram;
import org.lansarix.graph.model.View;

public class DiagramReaderTest {

	private static Diagram read(String json) throws IOException {
		DiagramReader reader = new DiagramReader();
		reader.read(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
		return reader.getDiagram();
	}

	private static Diagram readFile(String path) throws IOException {
		DiagramReader reader = new DiagramReader();
		try (InputStream in = new FileInputStream(path)) {
			reader.read(in);
		}
		return reader.getDiagram();
	}

	/**
	 * Parses the writer's output back into a JSONObject, so two diagrams compare with similar
	 * regardless of key order.
	 */
	private static JSONObject write(Diagram diagram) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new DiagramWriter().write(diagram, out);
		return new JSONObject(out.toString(StandardCharsets.UTF_8));
	}

	@Test
	public void mainCopiesTheWholeTree() throws IOException {
		// The test relies on main with no arguments leaving test2_copy.diagram equal to
		// test2.diagram; both paths are relative to the working directory.
		DiagramReader.main(new String[0]);
		Diagram original = readFile("tests/test2.diagram");
		Diagram copy = readFile("tests/test2_copy.diagram");

		assertTrue(write(original).similar(write(copy)));
		View nested = copy.getChildren().get(0).getChildren().get(0);
		assertEquals("n1.1", nested.getId());
		assertEquals("80x20x0", nested.getSize().getLabel(true));
		assertEquals("stroke=black", copy.getChildren().get(0).getStyles().get(1).toString());
		// The width attribute reads back as the Integer 2 taken from the JSON number.
		assertEquals(2, copy.getChildren().get(0).getStyles().get(1).getAttributes().get("width"));
		assertFalse(copy.getChildren().get(1).isVisible());
	}

	@Test
	public void elementIsResolvedByTheFirstSupportingResolverWhileReading() throws IOException {
		ElementResolver none = new TestResolver(false);
		ElementResolver byId = new TestResolver(true);
		// Registered on the shared singleton, so the finally below must unregister both to keep
		// other tests unaffected. The resolver that supports nothing goes first, to show it is
		// passed over.
		ViewRegistry.getInstance().registerElementResolver(none);
		ViewRegistry.getInstance().registerElementResolver(byId);
		Diagram diagram;
		try {
			diagram = read("{\"diagram\":{\"children\":[{\"elementId\":\"e1\"}]}}");
		} finally {
			ViewRegistry.getInstance().unregisterElementResolver(none);
			ViewRegistry.getInstance().unregisterElementResolver(byId);
		}
		// Kept from the read, though no resolver is registered now.
		assertEquals("element e1", diagram.getChildren().get(0).getElement());
		// The diagram has no elementId, and no resolver is registered at this call, so its element
		// stays null.
		assertNull(diagram.getElement());
	}

	@Test
	public void badInputGivesNoDiagram() throws IOException {
		DiagramReader reader = new DiagramReader();
		// A null stream gives no diagram and no exception; so do blank text and JSON without a
		// diagram key.
		reader.read(null);
		assertNull(reader.getDiagram());
		assertNull(read(""));
		assertNull(read("{\"graph\":{}}"));
	}

	@Test
	public void missingValuesGetDefaults() throws IOException {
		Diagram diagram = read("{\"diagram\":{\"styles\":[{\"name\":\"fill\"},{\"name\":\"line\",\"value\":\"red\"}],"
				+ "\"layout\":{\"x\":5}}}");
		// The style with no value is dropped, leaving only line. A layout with only x gives
		// location 5,0,0 and a zero size, and missing visible and style default to true and 0.
		assertEquals(1, diagram.getStyles().size());
		assertEquals("line=red", diagram.getStyles().get(0).toString());
		assertEquals("5,0,0", diagram.getLocation().getLabel(false));
		assertEquals("0x0x0", diagram.getSize().getLabel(true));
		assertTrue(diagram.isVisible());
		assertEquals(0, diagram.getStyle());
	}

	private static class TestResolver implements ElementResolver {

		private final boolean supportsElementIds;

		TestResolver(boolean supportsElementIds) {
			this.supportsElementIds = supportsElementIds;
		}

		public String getId() {
			return "test";
		}

		public boolean isSupported(View view) {
			// Supports a view only when the resolver was built with true and the view has an
			// elementId.
			return supportsElementIds && view.getElementId() != null;
		}

		public Object resolveElement(View view) {
			return "element " + view.getElementId();
		}

		public String getElementId(View view) {
			return view.getElementId();
		}
	}
}

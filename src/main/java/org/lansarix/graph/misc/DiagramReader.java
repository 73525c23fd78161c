/*
 * Parses a JSON document whose top-level diagram object describes a tree of views and builds the
 * matching Diagram and Node model objects. read loads the stream, checks for the diagram key and
 * stores the result that getDiagram then returns; input without that structure leaves the result
 * null. jsonToDiagram and jsonToNode each create a model object and hand it to
 * jsonToCommonAttributes, which fills the shared attributes, builds styles through jsonToStyle and
 * recurses into children through jsonToNode. The main method reads a test file and writes it back
 * with DiagramWriter as a round-trip copy.
 */
package org.lansarix.graph.misc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.lansarix.common.json.JSONUtil;
import org.lansarix.graph.model.Diagram;
import org.lansarix.graph.model.Node;
import org.lansarix.graph.model.Style;
import org.lansarix.graph.model.View;
import org.lansarix.graph.model.impl.DiagramImpl;
import org.lansarix.graph.model.impl.NodeImpl;
import org.lansarix.graph.model.impl.StyleImpl;

public class DiagramReader {
	
	protected Diagram diagram;

	public DiagramReader() {		
	}
	
	public Diagram getDiagram() {
		return diagram;
	}
	
	public void read(InputStream inputStream) throws IOException {
		// Cleared first so a reused reader reports null, not the earlier diagram, when this input
		// is missing, empty or lacks the diagram key.
		this.diagram = null;
		if (inputStream == null) {
			return;
		}
		JSONObject rootJSONObject = JSONUtil.load(inputStream, false);
		if (rootJSONObject == null) { // empty
			return;
		}
		if (!rootJSONObject.has("diagram")) { // bad format
			return;
		}
		JSONObject diagramJSONObject = rootJSONObject.getJSONObject("diagram");
		if (diagramJSONObject != null) {
			this.diagram = jsonToDiagram(diagramJSONObject);
		}
	}
	
	protected Diagram jsonToDiagram(JSONObject diagramJSONObject) {
		if (diagramJSONObject == null) {
			return null;
		}
		Diagram diagram = new DiagramImpl();
		jsonToCommonAttributes(diagram, diagramJSONObject);
		return diagram;
	}
	protected Node jsonToNode(JSONObject nodeJSONObject) {
		if (nodeJSONObject == null) {
			return null;
		}
		Node node = new NodeImpl();
		jsonToCommonAttributes(node, nodeJSONObject);
		return node;
	}
	
	protected void jsonToCommonAttributes(View view, JSONObject viewJSONObject) {
		if ((view == null) || (viewJSONObject == null)) {
			return;
		}
		
		// Absent keys fall back to null for strings, 0 for style and true for visible; a present
		// value org.json cannot convert raises a JSONException, which read does not catch.
		String id = null;
		if (viewJSONObject.has("id")) {
			id = viewJSONObject.getString("id");
		}
		view.setId(id);
		
		String type = null;
		if (viewJSONObject.has("type")) {
			type = viewJSONObject.getString("type");
		}
		view.setType(type);
		
		int style = 0;
		if (viewJSONObject.has("style")) {
			style = viewJSONObject.getInt("style");
		}
		view.setStyle(style);
		
		// styles always receives a list, empty when the key is absent; entries for which
		// jsonToStyle returns null are dropped.
		List<Style> styles = new ArrayList<Style>();
		if (viewJSONObject.has("styles")) {
			JSONArray stylesJSONArray = viewJSONObject.getJSONArray("styles");
			if (stylesJSONArray != null) {
				int length = stylesJSONArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject styleJSONObject = stylesJSONArray.getJSONObject(i);
					if (styleJSONObject != null) {
						Style styleObj = jsonToStyle(styleJSONObject);
						if (styleObj != null) {
							styles.add(styleObj);
						}
					}
				}
			}
		}
		view.setStyles(styles);
		
		// Location and size are set only when a layout object exists, and each missing coordinate
		// inside it defaults to 0, so {"x":5} gives location (5,0,0) and size (0,0,0).
		long x = 0L, y = 0L, z = 0L;
		long width = 0L, height = 0L, depth = 0L;
		if (viewJSONObject.has("layout")) {
			JSONObject layoutJSONObject = viewJSONObject.getJSONObject("layout");
			if (layoutJSONObject != null) {
				x = layoutJSONObject.has("x") ? layoutJSONObject.getLong("x") : 0L;
				y = layoutJSONObject.has("y") ? layoutJSONObject.getLong("y") : 0L;
				z = layoutJSONObject.has("z") ? layoutJSONObject.getLong("z") : 0L;
				
				width = layoutJSONObject.has("width") ? layoutJSONObject.getLong("width") : 0L;
				height = layoutJSONObject.has("height") ? layoutJSONObject.getLong("height") : 0L;
				depth = layoutJSONObject.has("depth") ? layoutJSONObject.getLong("depth") : 0L;
			}
			view.setLocation(x, y, z);
			view.setSize(width, height, depth);
		}
		
		boolean visible = true;
		if (viewJSONObject.has("visible")) {
			visible = viewJSONObject.getBoolean("visible");
		}
		view.setVisible(visible);
		
		String elementId = null;
		if (viewJSONObject.has("elementId")) {
			elementId = viewJSONObject.getString("elementId");
		}
		view.setElementId(elementId);
		view.getElement();
		
		// Every child is read as a Node whatever its type value, added in array order, with
		// jsonToNode recursing to any depth.
		if (viewJSONObject.has("children")) {
			JSONArray childrenJSONArray = viewJSONObject.getJSONArray("children");
			if (childrenJSONArray != null) {
				int length = childrenJSONArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject nodeJSONObject = childrenJSONArray.getJSONObject(i);
					if (nodeJSONObject != null) {
						Node node = jsonToNode(nodeJSONObject);
						if (node != null) {
							view.addChild(node);
						}
					}
				}
			}
		}
	}
	
	protected Style jsonToStyle(JSONObject styleJSONObject) {
		Style style = null;
		if (styleJSONObject != null) {
			String name = null;
			if (styleJSONObject.has("name")) {
				name = styleJSONObject.getString("name");
			}
			String value = null;
			if (styleJSONObject.has("value")) {
				value = styleJSONObject.getString("value");
			}
			// attributes gets every key of the style object, name and value included; org.json
			// getNames returns null for an object with no keys, hence the check.
			Map<String, Object> attributes = new HashMap<String, Object>();
			String[] attrNames = JSONObject.getNames(styleJSONObject);
			if (attrNames != null) {
				for (String currAttrName : attrNames) {
					Object currAttrValue = styleJSONObject.get(currAttrName);
					if (currAttrValue != null) {
						attributes.put(currAttrName, currAttrValue);
					}
				}
			}
			// A style needs both name and value; otherwise, or if the StyleImpl constructor
			// throws, null is returned and the caller skips the entry.
			if ((name != null) && (value != null)) {
				try {
					style = new StyleImpl(name, value, attributes);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return style;
		
	}
	
	/**
	 * test
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		InputStream fis = null;
        OutputStream fos = null;
        
		try {
			String userData = System.getProperty("user.dir");
			// Reads tests/test2.diagram under the working directory and writes the round-tripped
			// copy beside it as test2_copy.diagram.
			File file = new File(userData, "tests/test2.diagram");
			fis = new FileInputStream(file);
			
			DiagramReader reader = new DiagramReader();
			reader.read(fis);
			Diagram diagram = reader.getDiagram();
			System.out.println("diagram=" + diagram);
			
			// copy
			File file2 = new File(userData, "tests/test2_copy.diagram");
			fos = new FileOutputStream(file2);
			
			DiagramWriter writer = new DiagramWriter();
			writer.write(diagram, fos);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
            // Each stream is closed in its own try, so a failure closing the output still lets the
            // input close.
            if (fos != null) {
                try {
                	fos.close();
                } catch (IOException e) {
                	e.printStackTrace();
                }
            }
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

/*
 * Serializes a Diagram and its node tree into the JSON layout DiagramReader parses, wrapped in a
 * top-level diagram key, and writes the text to a stream. diagramToJSON and nodeToJSON each create
 * an object and delegate to commonAttributesToJSON, which writes the shared attributes and
 * recurses into child nodes. Null strings and a zero style are left out, since the reader restores
 * those same defaults, while layout and visible are always written.
 */
package org.lansarix.graph.misc;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.lansarix.common.json.JSONUtil;
import org.lansarix.graph.model.Bounds;
import org.lansarix.graph.model.Diagram;
import org.lansarix.graph.model.Node;
import org.lansarix.graph.model.Style;
import org.lansarix.graph.model.View;

public class DiagramWriter {
	
	public DiagramWriter() {		
	}
	
	public void write(Diagram diagram, OutputStream output) throws IOException {
		// A null diagram or stream writes nothing at all, not even an empty root object.
		if ((diagram == null) || (output == null)) {
			return;
		}
		JSONObject rootJSONObject = JSONUtil.createJSONObject();
		
		JSONObject diagramJSONObject = diagramToJSON(diagram);
		if (diagramJSONObject != null) {
			rootJSONObject.put("diagram", diagramJSONObject);
		}
		
		String stringContent = rootJSONObject.toString();
		JSONUtil.write(stringContent, output, false);
	}

	protected JSONObject diagramToJSON(Diagram diagram) {
		if (diagram == null) {
			return null;
		}
		JSONObject diagramJSONObject = JSONUtil.createJSONObject();
		commonAttributesToJSON(diagram, diagramJSONObject);
		return diagramJSONObject;
	}
	protected JSONObject nodeToJSON(Node node) {
		if (node == null) {
			return null;
		}
		JSONObject nodeJSONObject = JSONUtil.createJSONObject();
		commonAttributesToJSON(node, nodeJSONObject);
		return nodeJSONObject;
	}

	protected void commonAttributesToJSON(View view, JSONObject viewJSONObject) {
		if ((view == null) || (viewJSONObject == null)) {
			return;
		}
		
		String id = view.getId();
		if (id != null) {
			viewJSONObject.put("id", id);
		}
		
		String type = view.getType();
		if (type != null) {
			viewJSONObject.put("type", type);
		}
		
		int style = view.getStyle();
		if (style != 0) {
			viewJSONObject.put("style", style);
		}
		
		List<Style> styles = view.getStyles();
		// An empty style list is omitted; styles lacking a name or value are skipped, and index
		// advances only for written ones, so the array has no gaps.
		if ((styles != null) && !styles.isEmpty()) {
			JSONArray stylesJSONArray = new JSONArray();
			int index = 0;
			for (Style styleObj : styles) {
				String styleName = styleObj.getName();
				String styleValue = styleObj.getValue();
				Map<String, Object> attributes = styleObj.getAttributes();
				if ((styleName != null) && (styleValue != null)) {
					JSONObject styleJSONObject = JSONUtil.createJSONObject();
					styleJSONObject.put("name", styleName);
					styleJSONObject.put("value", styleValue);
					if (attributes != null) {
						Iterator<String> attrItor = attributes.keySet().iterator();
						while (attrItor.hasNext()) {
							String attrName = attrItor.next();
							Object attrValue = attributes.get(attrName);
							// Attribute entries are put after name and value, so an attribute
							// keyed name or value replaces that field in the output.
							styleJSONObject.put(attrName, attrValue);
						}
					}
					stylesJSONArray.put(index++, styleJSONObject);
				}
			}
			viewJSONObject.put("styles", stylesJSONArray);
		}
		
		// location & size
		long x = 0L, y = 0L, z = 0L;
		long width = 0L, height = 0L, depth = 0L;
		Bounds location = view.getLocation();
		Bounds size = view.getSize();
		if (location != null) {
			x = location.getX();
			y = location.getY();
			z = location.getZ();
		}
		if (size != null) {
			width = size.getX();
			height = size.getY();
			depth = size.getZ();
		}
		JSONObject layoutJSONObject = JSONUtil.createJSONObject();
		layoutJSONObject.put("x", x);
		layoutJSONObject.put("y", y);
		layoutJSONObject.put("z", z);
		layoutJSONObject.put("width", width);
		layoutJSONObject.put("height", height);
		layoutJSONObject.put("depth", depth);
		viewJSONObject.put("layout", layoutJSONObject);
		
		boolean isVisible = view.isVisible();
		viewJSONObject.put("visible", isVisible);
		
		String elementId = view.getElementId();
		if (elementId != null) {
			viewJSONObject.put("elementId", elementId);
		}
		
		List<View> children = view.getChildren();
		if ((children != null) && !children.isEmpty()) {
			JSONArray childrenJSONArray = new JSONArray();
			int index = 0;
			for (View child : children) {
				// Only Node children are written, and any other View in the list is left out; the
				// reader rebuilds every child as a Node.
				if (child instanceof Node) {
					Node node = (Node) child;
					JSONObject nodeJSONObject = nodeToJSON(node);
					if (nodeJSONObject != null) {
						childrenJSONArray.put(index++, nodeJSONObject);
					}
				}
			}
			viewJSONObject.put("children", childrenJSONArray);
		}
	}

	/**
	 * test
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
	}
}

/*
 * Keeps a process-wide list of ElementResolver objects, reached through the static instance;
 * registration ignores null and any resolver already present by equals.
 */
package org.lansarix.graph.misc;

import java.util.ArrayList;
import java.util.List;

public class ViewRegistry {
	
	protected static ViewRegistry INSTANCE = new ViewRegistry();
	
	public static ViewRegistry getInstance() {
		return INSTANCE;
	}
	
	protected List<ElementResolver> elementResolvers;
	
	public ViewRegistry() {
		elementResolvers = new ArrayList<ElementResolver>();
	}
	
	public List<ElementResolver> getElementResolvers() {
		// Returns the live list, so callers see later registrations and can change it directly.
		return elementResolvers;
	}
	
	public void registerElementResolver(ElementResolver resolver) {
		if (resolver == null) {
			return;
		}
		if (!elementResolvers.contains(resolver)) {
			elementResolvers.add(resolver);
		}
	}
	
	public void unregisterElementResolver(ElementResolver resolver) {
		if (resolver == null) {
			return;
		}
		if (elementResolvers.contains(resolver)) {
			elementResolvers.remove(resolver);
		}
	}
}

package org.lansarix.graph.misc;

import org.lansarix.graph.model.View;

/**
 * Implementations are registered in ViewRegistry, each at most once.
 */
public interface ElementResolver {
	
	public String getId();
	
	public boolean isSupported(View view);

	/**
	 * Resolve the element for the View specified
	 * 
	 * @param view
	 * @return
	 */
	public Object resolveElement(View view);
	
	/**
	 * Compute the ID of an element for the View specified
	 * 
	 * @param view
	 * @return
	 */
	public String getElementId(View view);

}

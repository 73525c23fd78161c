/*
 * Contract for edit behavior that is switched on by activate and off by deactivate.
 */
package org.lansarix.graph.editpolicies;

public interface EditPolicy {
	public void activate();
	public void deactivate();
}

/*
 * Stand-in for the maker's org.lansarix.svg library, which can't be had: a change notification
 * that figures are told of.
 */
package org.lansarix.svg.adapter;

public interface Notification {
}

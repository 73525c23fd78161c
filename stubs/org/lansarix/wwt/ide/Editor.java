/*
 * Stand-in for the maker's org.lansarix.wwt IDE, which can't be had: an editor the IDE hosts.
 */
package org.lansarix.wwt.ide;

public interface Editor {
}

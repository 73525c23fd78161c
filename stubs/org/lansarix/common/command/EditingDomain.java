/*
 * Stand-in for the maker's org.lansarix.common library, which can't be had: the editing domain an
 * editor hands to its viewer.
 */
package org.lansarix.common.command;

public class EditingDomain {
}

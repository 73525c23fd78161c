package org.lansarix.graph.editparts;

/**
 * 节点编辑部件
 */
public interface NodeEditPart extends EditPart {

}

package org.lansarix.graph.model;

/**
 * Three values: x, y and z of a location, or width, height and depth of a size.
 */
public class Bounds {

	protected long x;
	protected long y;
	protected long z;

	public Bounds(long x, long y, long z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public long getX() {
		return x;
	}

	public long getY() {
		return y;
	}

	public long getZ() {
		return z;
	}

	/**
	 * A location joins the values with commas (5,0,0), a size with x (20x10x0).
	 */
	public String getLabel(boolean size) {
		String separator = size ? "x" : ",";
		return x + separator + y + separator + z;
	}
}

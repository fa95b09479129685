package com.zaldedor.sdk.imaging;

/**
 * Point as the native extractor reads and returns it.
 */
public class Point {

	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}

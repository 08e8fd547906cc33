/*
 * Mutable integer x, y pair used for positions and box corners, starting at 0, 0.
 */
package hunter;

class Point {
	int posX = 0;
	int posY = 0;
}

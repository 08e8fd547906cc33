package hunter;

/**
 * The four corners of a box, as points.
 */
class Hitbox
{
	Point bottomRight = new Point();
	Point topLeft = new Point();
	Point topRight = new Point();
	Point bottomLeft = new Point();
}

package hunter;

/**
 * Box corners as points; actors use yRange as top left and xRange as bottom right.
 */
class Hitbox
{
	Point xRange = new Point();
	Point yRange = new Point();
	Point startRange = new Point();
	Point endRange = new Point();
}

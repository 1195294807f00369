package darkshadow.my_name_pics.name_wishes.model;

/**
 * A straight text path, from (startX, startY) to (endX, endY), in a 600-unit square that the name
 * views scale to the screen width.
 */
public class PathPosition {
    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public PathPosition(int startX, int startY, int endX, int endY) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
}

/*
 * A fixed-size grid of bytes stored row by row as cells[y][x], with a text dump of its contents.
 */
package app.grid;

public final class ByteGrid {

    public final byte[][] cells;

    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public final byte get(int x, int y) { return cells[y][x]; }
    /**
     * The int is narrowed to a byte, so 257 stores 1 and 255 stores -1.
     */
    public final void set(int x, int y, int val) { cells[y][x] = (byte)val; }

    public final void setFlag(int x, int y, boolean flag) { cells[y][x] = (byte) (flag? 1 : 0); }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(width * 2 * height + 2);
        for(int r = 0; r < height; r++){
            final byte[] buf = cells[r];
            for(int c = 0; c < width; c++){
                // Each cell prints as two characters: " 1", " 0", or two spaces for any other
                // value; every row ends with a newline.
                switch (buf[c]) {
                    case 1: sb.append(" 1"); break;
                    case 0: sb.append(" 0"); break;
                    default: sb.append("  "); break;
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}

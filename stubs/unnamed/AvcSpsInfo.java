package unnamed;

/** Stand-in for Media3's NalUnitUtil.SpsData. */
public class AvcSpsInfo {
    public int width;
    public int height;
    public int cropLeft;
    public int cropTop;
    public int bitDepthLuma;
    public int bitDepthChroma;
    public int chromaFormat;
    public int maxRefFrames;
    public float pixelAspectRatio = 1f;
    public int profileIdc;
    public int compatibility;
    public int levelIdc;
}

package bc.org.bouncycastle.math.ec;

public abstract class ECPoint
{
    protected final ECCurve curve;
    protected final ECFieldElement x, y;
    protected final ECFieldElement[] zs;

    /** The point at infinity has no coordinates. */
    protected ECPoint(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        this(curve, x, y, new ECFieldElement[0]);
    }

    protected ECPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs)
    {
        this.curve = curve;
        this.x = x;
        this.y = y;
        this.zs = zs;
    }
}

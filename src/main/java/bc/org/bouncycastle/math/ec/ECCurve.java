package bc.org.bouncycastle.math.ec;

import java.math.BigInteger;

public abstract class ECCurve
{
    protected ECFieldElement a, b;
    protected BigInteger order, cofactor;
    protected int coord;

    public abstract int getFieldSize();

    public abstract ECFieldElement fromBigInteger(BigInteger x);

    public abstract ECPoint getInfinity();

    public abstract boolean supportsCoordinateSystem(int coord);

    protected abstract ECCurve cloneCurve();

    protected abstract ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, boolean withCompression);

    protected abstract ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression);

    /** Curves over a prime field GF(q). */
    public abstract static class AbstractFp extends ECCurve
    {
        protected AbstractFp(BigInteger q)
        {
        }
    }

    /** Curves over GF(2^m) with the reduction polynomial x^m + x^k3 + x^k2 + x^k1 + 1 (k2 = k3 = 0: trinomial). */
    public abstract static class AbstractF2m extends ECCurve
    {
        protected AbstractF2m(int m, int k1, int k2, int k3)
        {
        }

        protected abstract ECMultiplier createDefaultMultiplier();

        public abstract boolean isKoblitz();
    }
}

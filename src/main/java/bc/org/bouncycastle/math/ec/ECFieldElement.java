package bc.org.bouncycastle.math.ec;

import java.math.BigInteger;

public abstract class ECFieldElement
{
    protected final BigInteger x;

    ECFieldElement(BigInteger x, boolean inField)
    {
        if (!inField)
        {
            throw new IllegalArgumentException("x value invalid for " + getClass().getSimpleName());
        }
        this.x = x;
    }

    /** An element of GF(q): 0 <= x < q. */
    public abstract static class AbstractFp extends ECFieldElement
    {
        protected AbstractFp(BigInteger x, BigInteger q)
        {
            super(x, x != null && x.signum() >= 0 && x.compareTo(q) < 0);
        }
    }

    /** An element of GF(2^m) in polynomial basis: bit i of x is the coefficient of z^i. */
    public abstract static class AbstractF2m extends ECFieldElement
    {
        protected AbstractF2m(BigInteger x, int m)
        {
            super(x, x != null && x.signum() >= 0 && x.bitLength() <= m);
        }
    }
}

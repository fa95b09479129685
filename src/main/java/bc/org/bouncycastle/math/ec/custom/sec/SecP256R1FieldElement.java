package bc.org.bouncycastle.math.ec.custom.sec;

import bc.org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public class SecP256R1FieldElement extends ECFieldElement.AbstractFp
{
    public SecP256R1FieldElement(BigInteger x)
    {
        super(x, SecP256R1Curve.q);
    }
}

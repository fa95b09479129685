package bc.org.bouncycastle.math.ec.custom.sec;

import bc.org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public class SecT239FieldElement extends ECFieldElement.AbstractF2m
{
    public SecT239FieldElement(BigInteger x)
    {
        super(x, 239);
    }
}

package bc.org.bouncycastle.math.ec;

public interface ECMultiplier
{
}

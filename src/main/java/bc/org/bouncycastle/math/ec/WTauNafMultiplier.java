package bc.org.bouncycastle.math.ec;

/** The default multiplier of the Koblitz curves (width-w tau-adic NAF). */
public class WTauNafMultiplier implements ECMultiplier
{
}

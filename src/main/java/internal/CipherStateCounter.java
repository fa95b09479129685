package internal;

/**
 * Mutable holder for a single int value.
 */
public class CipherStateCounter 
{
	public int index;
}

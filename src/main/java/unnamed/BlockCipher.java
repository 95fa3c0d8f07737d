package unnamed;

/**
 * One step over a state that the implementation holds; the buffers are the block in and out.
 */
public interface BlockCipher {
	void processBlock(byte[] input, byte[] output);
}

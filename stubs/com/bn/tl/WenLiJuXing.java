package com.bn.tl;

/**
 * Plain stand-in for the game's OpenGL textured rectangle, which is not rebuilt here: it has no
 * shader to set up and keeps the texture it was last asked to draw.
 */
public class WenLiJuXing
{
	int texId=-1;
	
	public void initShader(int program)
	{
	}
	
	public void drawSelf(int texId)
	{
		this.texId=texId;
	}
}

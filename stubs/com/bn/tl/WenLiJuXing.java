package com.bn.tl;

/**
 * Plain stand-in for the game's OpenGL textured rectangle, which is not rebuilt here: it keeps the
 * shader program it is given and the texture it was last asked to draw.
 */
public class WenLiJuXing
{
	int program;
	int texId=-1;
	
	public void initShader(int program)
	{
		this.program=program;
	}
	
	public void drawSelf(int texId)
	{
		this.texId=texId;
	}
}

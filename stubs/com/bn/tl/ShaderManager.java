package com.bn.tl;

/**
 * Plain stand-in for the game's OpenGL shader manager, which is not rebuilt here: there is no GL
 * context, so the common texture program is program 0.
 */
public class ShaderManager
{
	public static int getCommTextureShaderProgram()
	{
		return 0;
	}
}

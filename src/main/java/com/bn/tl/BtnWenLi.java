/*
 * Draws one textured rectangle whose texture is chosen by a press flag: the first constructor id
 * when not pressed, the second when pressed.
 */
package com.bn.tl;

import android.graphics.Bitmap;

public class BtnWenLi {
	/**
	 * 类说明：按钮纹理，根据按钮是否按下绘制不同的纹理
	 */

	private boolean isPress = false;
	private Bitmap bm1;
	private Bitmap bm2;

	// 纹理ID
	private int wenliId_disable;
	private int wenliId_press;
	// 矩形规则物体
	WenLiJuXing btnWenLi;

	/**
	 * Both ids are kept as given and the rectangle gets the shared texture shader once, here,
	 * before any drawSelf call.
	 */
	public BtnWenLi(int bmid1, int bmid2) {
		wenliId_disable = bmid1;
		wenliId_press = bmid2;
		btnWenLi = new WenLiJuXing();

		btnWenLi.initShader(ShaderManager.getCommTextureShaderProgram());
	}

	public void drawSelf() {
		if (isPress) {
			btnWenLi.drawSelf(wenliId_press);
		} else {
			btnWenLi.drawSelf(wenliId_disable);
		}
	}

	// 触摸判断，始终返回false
	public boolean isTouch(float x, float y) {

		return false;
	}

}

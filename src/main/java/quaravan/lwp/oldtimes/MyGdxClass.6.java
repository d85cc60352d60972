package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Live wallpaper scene built from many Image layers; each layer scrolls horizontally at its own
 * rate from the page offset and the gyro offset.
 */
public class MyGdxClass implements ApplicationListener {	
	
	private float screenRatio;
	
	private Image[] floresAmarillasImage;
	private Image cespedIzqImage, cespedDerImage, cespedCenImage;
	private Image[] arbolVerdeGrandeImage;
	private Image iglesiaImage, castilloImage, castilloVentanaImage[];
	private Image fuenteAguaImage, fuentePeanaImage, fuenteChorroImage[];
	private Image[] cartelImage, arbolAmarilloImage, sueloPlazaImage, setoFloresImage, viaImage, marUpImage, carreteraImage;
	private Image casasDelIzqImage, casasDelIzqCenImage, casasDelCenImage, casasDelDerImage, casasDelCenVentanaImage[], casasDelIzqVentanaImage[], casasDelIzqCenVentanaImage[], casasDelDerVentanaImage[], casasDelDerVentana2Image[];
	private Image casasTrasIzqImage, casasTrasDerImage;
	private Image[] barandillaImage[], mujerCarritoImage;
	private Image nubesBajasImage, nubesBajasImage2, nubesMediasImage, nubesMediasImage2, nubesAltasImage, nubesAltasImage2, avionetaImage;
	private Image[] cochePoliciaImage, policiaImage;
	private Image[] maquinaImage, vagonImage[];
	private Image[] fuegoImage;
	private Image gradienteFuegoImage;
	private Image[] cocheLuzImage, cocheImage[];
	private Carretera carretera[];
	private Barco barcos[];
	private Tren trenes[];
	private Image[] puenteImage, marImage[];
	private Texture marTexture[];
	
	/**
	 * Latest scaled offsets, written at the end of scrollImagesGyroX after every image has been
	 * placed.
	 */
	private float xOffset = 0, xOffsetGyro = 0;
	/**
	 * Only -1 or 1 gives a valid index in scrollImagesGyroX: -1 picks mujerCarritoImage[1] and 1
	 * picks mujerCarritoImage[0].
	 */
	private int mujerCarritoSignoVelocidad = -1;
	/**
	 * When false, the window, car light and fire images are repositioned too; by day they are left
	 * where they are.
	 */
	private boolean modoDia = true;

	/**
	 * Repositions every layer for a new scroll offset and gyro offset. Two styles are used:
	 * getIncXposImagesGyro adds a shift to the image's current x, so any position it already had
	 * is kept and only moved; getXposImagesGyro sets x outright from a fixed base position. Tiled
	 * strips are laid out by hand from a wrapped start.
	 */
	public void scrollImagesGyroX(float offsetScroll, float offsetGyro) {
		float xOffsetGyroReal;
		// Scroll is weighted 0.8 and gyro 0.2, so inputs of 1 and 1 give a combined offset of 1.0.
		float xOffsetReal = offsetScroll * 0.8f;
		xOffsetGyroReal = offsetGyro * 0.2f;
		
	/********************************************/
	/*				Nubes  y avioneta			*/
	/********************************************/
		nubesBajasImage.setX(nubesBajasImage.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesBajasImage2.setX(nubesBajasImage2.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesMediasImage.setX(nubesMediasImage.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesMediasImage2.setX(nubesMediasImage2.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesAltasImage.setX(nubesAltasImage.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		nubesAltasImage2.setX(nubesAltasImage2.getX()
				+ getIncXposImagesGyro(1200.0f, xOffsetReal,
						xOffsetGyroReal, false));
		avionetaImage.setX(avionetaImage.getX()
				+ getIncXposImagesGyro(1280.0f, xOffsetReal,
						xOffsetGyroReal, false));
		
		int j, i;
		
	/********************************************/
	/*		  Mujer en carrito					*/
	/********************************************/
		// indice 0 o 1 segun el sentido de la velocidad
		i = (1 - mujerCarritoSignoVelocidad) / 2;
		// Only the image for the current direction moves; the other keeps its x until the
		// direction changes.
		mujerCarritoImage[i].setX(mujerCarritoImage[i].getX()
				+ getIncXposImagesGyro(1625.0f, xOffsetReal,
						xOffsetGyroReal, true));
		
	/********************************************/
	/*					  Mar					*/
	/********************************************/
		for (j = 0; j < 2; j++) {
			// Both sea columns sit 773 apart at base, and every sea texture in a column shares the
			// column's x. marImage[j] needs at least marTexture.length entries.
			marUpImage[j]
					.setX(getXposImagesGyro(773.0f * j + 0.0f, 1280.0f,
							xOffsetReal, xOffsetGyroReal, false));
			for (i = 0; i < marTexture.length; i++)
				marImage[j][i].setX(getXposImagesGyro(773.0f * j + 0.0f,
						1280.0f, xOffsetReal, xOffsetGyroReal, false));
		}
	/********************************************/
	/*					  Barcos				*/
	/********************************************/
		for (i = 0; i < 4; i++)
			if (barcos[i].image != null) {
				// Boats with no image are skipped. The loop assumes barcos has at least 4 entries.
				barcos[i].image.setX(barcos[i].image.getX()
						+ getIncXposImagesGyro(1200.0f, xOffsetReal,
								xOffsetGyroReal, false));
			}
	/********************************************/
	/*					  Muros					*/
	/********************************************/
		float xIni, anhoImage;
		
		anhoImage = 116.0f * screenRatio;
		// Tiled strip: the start moves 9 tile widths across the full offset range, then the while
		// loop wraps it into (-width, ...] so the first tile always touches the left edge. Example
		// with screenRatio 1 and a combined offset of 0.5: -9 * 0.5 * 116 = -522, wrapped four
		// times to -58, so tiles start at -58, 58, 174, and so on. The wrap only adds, so a
		// positive start is left as is.
		xIni = (-9.0f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < carreteraImage.length; i++) {
			carreteraImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
		// Same wrapping as the road strip, at 4.5 tile widths over the full offset.
		anhoImage = 186.0f * screenRatio;
		xIni = (-4.5f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < sueloPlazaImage.length; i++) {
			sueloPlazaImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
		// Same wrapping, at 3.5 tile widths.
		anhoImage = 453.0f * screenRatio;
		xIni = (-3.5f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < puenteImage.length; i++) {
			puenteImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
		// Back layers use a 1280 or 1500 factor, smaller than the 1700 to 2200 used by the layers
		// placed after them.
		casasTrasIzqImage.setX(getXposImagesGyro(0, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
		casasTrasDerImage.setX(getXposImagesGyro(1048, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
		castilloImage.setX(getXposImagesGyro(440, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
		iglesiaImage.setX(getXposImagesGyro(150, 1500.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*		  Mobiliario urbano colocable		*/
	/********************************************/
		arbolAmarilloImage[0].setX(getXposImagesGyro(530, 1500.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolAmarilloImage[1].setX(getXposImagesGyro(470, 1600.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolAmarilloImage[2].setX(getXposImagesGyro(1050, 1600.0f, xOffsetReal,xOffsetGyroReal, true));
		cochePoliciaImage[0].setX(getXposImagesGyro(735, 1750.0f, xOffsetReal,xOffsetGyroReal, true));
		cochePoliciaImage[1].setX(getXposImagesGyro(860, 1750.0f, xOffsetReal,xOffsetGyroReal, true));
		policiaImage[0].setX(getXposImagesGyro(980, 1750.0f, xOffsetReal,xOffsetGyroReal, true));
		policiaImage[1].setX(getXposImagesGyro(980, 1750.0f, xOffsetReal,xOffsetGyroReal, true));
		cespedCenImage.setX(getXposImagesGyro(765, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		cespedIzqImage.setX(getXposImagesGyro(0, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		cespedDerImage.setX(getXposImagesGyro(1230, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		floresAmarillasImage[0].setX(getXposImagesGyro(780, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		floresAmarillasImage[1].setX(getXposImagesGyro(1030, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		barandillaImage[0][0].setX(getXposImagesGyro(490, 1650.0f, xOffsetReal,xOffsetGyroReal, true));
		barandillaImage[1][0].setX(getXposImagesGyro(655, 1650.0f, xOffsetReal,xOffsetGyroReal, true));
		barandillaImage[0][1].setX(getXposImagesGyro(1010, 1650.0f, xOffsetReal,xOffsetGyroReal, true));
		barandillaImage[1][1].setX(getXposImagesGyro(1160, 1650.0f, xOffsetReal,xOffsetGyroReal, true));
		casasDelIzqImage.setX(getXposImagesGyro(0, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		casasDelIzqCenImage.setX(getXposImagesGyro(440, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		casasDelCenImage.setX(getXposImagesGyro(690, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		casasDelDerImage.setX(getXposImagesGyro(1232, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*					Arboles					*/
	/********************************************/
		arbolVerdeGrandeImage[5].setX(getXposImagesGyro(10, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[6].setX(getXposImagesGyro(360, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[7].setX(getXposImagesGyro(1350, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*					Cartel					*/
	/********************************************/
		for (i = 0; i < 3; i++)
			cartelImage[i].setX(getXposImagesGyro(1590, 1850.0f, xOffsetReal,xOffsetGyroReal, true));
		// Set after the sign images, in the same order as the other nearby setX calls.
		arbolVerdeGrandeImage[8].setX(getXposImagesGyro(1680, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		fuentePeanaImage.setX(getXposImagesGyro(905, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		fuenteAguaImage.setX(getXposImagesGyro(905, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		for (i = 0; i < 4; i++)
			fuenteChorroImage[i].setX(getXposImagesGyro(905, 1800.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*					Carreteras				*/
	/********************************************/
		for (i = 0; i < 2; i++) {
			// Only the first numCoches slots of each road are moved, and empty slots are skipped.
			// The loop expects cocheImage to have two rows.
			for (j = 0; j < carretera[i].numCoches; j++)
				if (cocheImage[i][j] != null)
					cocheImage[i][j].setX(cocheImage[i][j].getX()
							+ getIncXposImagesGyro(2000.0f, xOffsetReal,
									xOffsetGyroReal, true));
			// Car lights move only at night, and only when they exist.
			if (!modoDia) {
				if (cocheLuzImage[i] != null)
					cocheLuzImage[i].setX(cocheLuzImage[i].getX()
							+ getIncXposImagesGyro(2000.0f, xOffsetReal,
									xOffsetGyroReal, true));
			}
		}
		
	/********************************************/
	/*			  Mobiliario urbano			 	*/
	/********************************************/
		anhoImage = 295.0f * screenRatio;
		// Same wrapping as the road strip, at 4 tile widths.
		xIni = (-4.0f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < setoFloresImage.length; i++) {
			setoFloresImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
		arbolVerdeGrandeImage[0].setX(getXposImagesGyro(20, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[1].setX(getXposImagesGyro(400, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[2].setX(getXposImagesGyro(800, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[3].setX(getXposImagesGyro(1400, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		arbolVerdeGrandeImage[4].setX(getXposImagesGyro(1850, 2200.0f, xOffsetReal,xOffsetGyroReal, true));
		
	/********************************************/
	/*				Vias ferroviarias			*/
	/********************************************/
		anhoImage = 229.0f * screenRatio;
		// Same wrapping, at 7 tile widths.
		xIni = (-7.0f) * (xOffsetReal + xOffsetGyroReal) * anhoImage;
		while (xIni <= -anhoImage)
			xIni = xIni + anhoImage;
		for (i = 0; i < viaImage.length; i++) {
			viaImage[i].setX(xIni);
			xIni = xIni + anhoImage;
		}
	/********************************************/
	/*				Trenes y vagones			*/
	/********************************************/
		for (j = 0; j < 2; j++) {
			// Only trains whose x differs from -10001 are shifted. For those, the engine and the
			// first numVagones wagons move, skipping null images.
			if (trenes[j].x != -10001.0f) {
				if (maquinaImage[j] != null)
					maquinaImage[j].setX(maquinaImage[j].getX()
							+ getIncXposImagesGyro(2200.0f, xOffsetReal,
									xOffsetGyroReal, true));
				for (i = 0; i < trenes[j].numVagones; i++)
					if (vagonImage[j][i] != null) {
						vagonImage[j][i].setX(vagonImage[j][i].getX()
								+ getIncXposImagesGyro(2200.0f, xOffsetReal,
										xOffsetGyroReal, true));
					}
			}
		}
		
	/********************************************/
	/*				Modo nocturno				*/
	/********************************************/
		if (!modoDia) {
			// Window images repeat the same base x in groups, so several rows of windows line up
			// over one house front. All of them use the 1700 factor of the houses so they stay
			// aligned with them.
			casasDelCenVentanaImage[0].setX(getXposImagesGyro(745, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[1].setX(getXposImagesGyro(794, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[2].setX(getXposImagesGyro(854, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[3].setX(getXposImagesGyro(956, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[4].setX(getXposImagesGyro(1017, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelCenVentanaImage[5].setX(getXposImagesGyro(1065, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[0].setX(getXposImagesGyro(60, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[1].setX(getXposImagesGyro(108, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[2].setX(getXposImagesGyro(157, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[3].setX(getXposImagesGyro(209, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[4].setX(getXposImagesGyro(262, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[5].setX(getXposImagesGyro(314, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqVentanaImage[6].setX(getXposImagesGyro(364, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[0].setX(getXposImagesGyro(449, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[1].setX(getXposImagesGyro(470, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[2].setX(getXposImagesGyro(492, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[3].setX(getXposImagesGyro(512, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[4].setX(getXposImagesGyro(448, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[5].setX(getXposImagesGyro(470, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[6].setX(getXposImagesGyro(492, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[7].setX(getXposImagesGyro(512, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[8].setX(getXposImagesGyro(448, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[9].setX(getXposImagesGyro(470, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[10].setX(getXposImagesGyro(491, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelIzqCenVentanaImage[11].setX(getXposImagesGyro(511, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[0].setX(getXposImagesGyro(1256, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[1].setX(getXposImagesGyro(1379, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[2].setX(getXposImagesGyro(1444, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[3].setX(getXposImagesGyro(1566, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[4].setX(getXposImagesGyro(1256, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[5].setX(getXposImagesGyro(1379, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[6].setX(getXposImagesGyro(1444, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[7].setX(getXposImagesGyro(1566, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[8].setX(getXposImagesGyro(1256, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[9].setX(getXposImagesGyro(1379, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[10].setX(getXposImagesGyro(1444, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentanaImage[11].setX(getXposImagesGyro(1566, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[0].setX(getXposImagesGyro(1323, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[1].setX(getXposImagesGyro(1509, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[2].setX(getXposImagesGyro(1323, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[3].setX(getXposImagesGyro(1509, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[4].setX(getXposImagesGyro(1323, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			casasDelDerVentana2Image[5].setX(getXposImagesGyro(1509, 1700.0f, xOffsetReal,xOffsetGyroReal, true));
			castilloVentanaImage[0].setX(getXposImagesGyro(770, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
			castilloVentanaImage[1].setX(getXposImagesGyro(766, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
			// The fireImage loop assumes at least 6 entries; all six share one base x, and the
			// gradient sits at its own base.
			for (i = 0; i < 6; i++)
				fuegoImage[i].setX(getXposImagesGyro(607, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
			gradienteFuegoImage.setX(getXposImagesGyro(548, 1280.0f, xOffsetReal,xOffsetGyroReal, true));
		}
		// Stored only after all layers have used this call's offsets.
		xOffset = xOffsetReal;
		xOffsetGyro = xOffsetGyroReal;
	}
}

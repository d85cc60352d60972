package quaravan.lwp.oldtimes;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MyGdxClass implements ApplicationListener {
	
	//Cielo
	private Image						 nubesBajasImage, nubesBajasImage2, nubesMediasImage, nubesMediasImage2, 
										nubesAltasImage, nubesAltasImage2, reflejoLunaImage, gradienteFuegoImage;
	private Image[]                    	 fuegoImage, rayoImage;
	//Mar
	private Image[][]                    marImage;
	private Image[]                      marUpImage;
	private Texture[]                    marTexture;
	private Float[]					      tiposBarco;
	private Barco[]							barcos;
	private Image 						       avionetaImage;
	//Mujer carrito
	private Image 						    mujerCarritoImage[];
	private int								mujerCarritoSignoVelocidad = -1;
	//Coches
	private Carretera[]						carretera;
	private Image[][] 						cocheImage;
	private Image[]							cocheLuzImage;
	//Trenes
	private Tren[]							trenes;
	private Image[]							maquinaImage, viaImage;
	private Image[][]						vagonImage;
	//Policía
	private Image[] 						policiaImage, cochePoliciaImage;
	//Carreteras, plaza y puente
	private Image[]							carreteraImage, sueloPlazaImage, puenteImage;
	//Casas, castillo e iglesia
	private Image							casasTrasIzqImage, casasTrasDerImage, castilloImage, iglesiaImage;
	private Image							casasDelIzqImage, casasDelIzqCenImage, casasDelCenImage, casasDelDerImage;
	//Vegetación
	private Image[]							arbolAmarilloImage, arbolVerdeGrandeImage, floresAmarillasImage, setoFloresImage;
	private Image							cespedCenImage, cespedIzqImage, cespedDerImage;
	private Image[][]						barandillaImage;
	private Image[]							cartelImage;
	//Fuente
	private Image							fuentePeanaImage, fuenteAguaImage;
	private Image[]							fuenteChorroImage;
	//Ventanas
	private Image[] 						casasDelCenVentanaImage, casasDelIzqCenVentanaImage,
											casasDelIzqVentanaImage, casasDelDerVentanaImage, castilloVentanaImage, 
											casasDelDerVentana2Image;
	//Modo día/noche
	private boolean modoDia = true;
	
	
	//Scroll con los giroscopios
	public void scrollImagesGyroY(float diferencia)
	{
		// Each image is placed from a fixed base y and a pair of numbers, plus the same
		// diferencia. Images that share both numbers keep their spacing as diferencia changes, so
		// keep them equal when editing one of a group.
		nubesBajasImage.setY(getPositionGyroScrollY(978.0f, 35.0f, 80.0f, diferencia));
		// The second cloud copy gets exactly the same arguments as the first, so the pair stays
		// level.
		nubesBajasImage2.setY(getPositionGyroScrollY(978.0f, 35.0f, 80.0f, diferencia));
		nubesMediasImage.setY(getPositionGyroScrollY(1021.0f, 45.0f, 100.0f, diferencia));
		nubesMediasImage2.setY(getPositionGyroScrollY(1021.0f, 45.0f, 100.0f, diferencia));
		nubesAltasImage.setY(getPositionGyroScrollY(1126.0f, 55.0f, 120.0f, diferencia));
		nubesAltasImage2.setY(getPositionGyroScrollY(1126.0f, 55.0f, 120.0f, diferencia));
		// i, j and k are shared by every loop below, and each loop resets its own counter.
		int j, k, i;
		for(j = 0; j < 2; j++)
		{
			// Both sea rows are indexed up to marTexture.length. Each row of marImage needs at
			// least that many images, and none of them may be null.
			marUpImage[j].setY(getPositionGyroScrollY(907.0f, 35.0f, 85.0f, diferencia));
			//Colocamos las imágenes de mar
			for(int i2 = 0; i2 < marTexture.length; i2++)
				marImage[j][i2].setY(getPositionGyroScrollY(730.0f, 35.0f, 85.0f, diferencia));
		}
		for(i = 0; i < 4; i++)
		{
			// Only the first four boats are handled, and an empty slot has a null image. The base
			// is posY minus the tiposBarco entry for the boat's tipo, so tipo must be a valid
			// index. tiposBarco holds Float objects, so a null entry there throws on unboxing.
			if(barcos[i].image != null)
				barcos[i].image.setY(getPositionGyroScrollY(barcos[i].posY-tiposBarco[barcos[i].tipo], 37.0f, 87.0f, diferencia));
		}
		
		avionetaImage.setY(getPositionGyroScrollY(1100.0f, 45.0f, 95.0f, diferencia));
		//Personas y coches
		//Mujer 0=mujer1, 1:mujer2
		int indiceMC = (1-mujerCarritoSignoVelocidad)/2;
		mujerCarritoImage[indiceMC].setY(getPositionGyroScrollY(445.0f, 61.0f, 101.0f, diferencia));
		//Carreteras y suelo plaza
		for(i = 0; i < carreteraImage.length; i++)
			carreteraImage[i].setY(getPositionGyroScrollY(244.0f, 62.0f, 102.0f, diferencia));
		for(i = 0; i < sueloPlazaImage.length; i++)
			sueloPlazaImage[i].setY(getPositionGyroScrollY(434.0f, 62.0f, 102.0f, diferencia));
		for(i = 0; i < puenteImage.length; i++)
			puenteImage[i].setY(getPositionGyroScrollY(1.0f, 85.0f, 125.0f, diferencia));
		//Casas traseras
		casasTrasIzqImage.setY(getPositionGyroScrollY(628.0f, 45.0f, 95.0f, diferencia));
		casasTrasDerImage.setY(getPositionGyroScrollY(619.0f, 45.0f, 95.0f, diferencia));
		//Castillo
		castilloImage.setY(getPositionGyroScrollY(569.0f, 40.0f, 90.0f, diferencia));
		//Iglesia
		iglesiaImage.setY(getPositionGyroScrollY(503.0f, 55.0f, 95.0f, diferencia));
		// The three yellow trees use their own bases and pairs rather than the church's.
		arbolAmarilloImage[0].setY(getPositionGyroScrollY(483.0f, 55.0f, 95.0f, diferencia));
		arbolAmarilloImage[1].setY(getPositionGyroScrollY(470.0f, 60.0f, 100.0f, diferencia));
		arbolAmarilloImage[2].setY(getPositionGyroScrollY(490.0f, 60.0f, 100.0f, diferencia));
		//Policía
		cochePoliciaImage[0].setY(getPositionGyroScrollY(382.0f, 67.0f, 107.0f, diferencia));
		cochePoliciaImage[1].setY(getPositionGyroScrollY(380.0f, 67.0f, 107.0f, diferencia));
		policiaImage[0].setY(getPositionGyroScrollY(390.0f, 67.0f, 107.0f, diferencia));
		policiaImage[1].setY(getPositionGyroScrollY(390.0f, 67.0f, 107.0f, diferencia));
		cespedCenImage.setY(getPositionGyroScrollY(331.0f, 70.0f, 110.0f, diferencia));
		cespedIzqImage.setY(getPositionGyroScrollY(338.0f, 65.0f, 105.0f, diferencia));
		cespedDerImage.setY(getPositionGyroScrollY(338.0f, 65.0f, 105.0f, diferencia));
		//Flores
		floresAmarillasImage[0].setY(getPositionGyroScrollY(344.0f, 70.0f, 110.0f, diferencia));
		floresAmarillasImage[1].setY(getPositionGyroScrollY(344.0f, 70.0f, 110.0f, diferencia));
		//Barandillas
		barandillaImage[0][0].setY(getPositionGyroScrollY(433.0f, 62.0f, 102.0f, diferencia));
		barandillaImage[1][0].setY(getPositionGyroScrollY(433.0f, 62.0f, 102.0f, diferencia));
		barandillaImage[0][1].setY(getPositionGyroScrollY(433.0f, 62.0f, 102.0f, diferencia));
		barandillaImage[1][1].setY(getPositionGyroScrollY(433.0f, 62.0f, 102.0f, diferencia));
		//Casas delanteras
		casasDelIzqImage.setY(getPositionGyroScrollY(381.0f, 65.0f, 105.0f, diferencia));
		casasDelIzqCenImage.setY(getPositionGyroScrollY(384.0f, 65.0f, 105.0f, diferencia));
		casasDelCenImage.setY(getPositionGyroScrollY(401.0f, 65.0f, 105.0f, diferencia));
		casasDelDerImage.setY(getPositionGyroScrollY(377.0f, 65.0f, 105.0f, diferencia));
		// arbolVerdeGrandeImage needs at least nine entries. Indices 5 to 8 sit in front of the
		// houses, and 0 to 4 further down at 241.
		arbolVerdeGrandeImage[5].setY(getPositionGyroScrollY(360.0f, 70.0f, 110.0f, diferencia));
		arbolVerdeGrandeImage[6].setY(getPositionGyroScrollY(360.0f, 70.0f, 110.0f, diferencia));
		arbolVerdeGrandeImage[7].setY(getPositionGyroScrollY(360.0f, 70.0f, 110.0f, diferencia));
		//Ahora los carteles
		for(i = 0; i < 3; i++)
			cartelImage[i].setY(getPositionGyroScrollY(355.0f, 80.0f, 100.0f, diferencia));
		arbolVerdeGrandeImage[8].setY(getPositionGyroScrollY(360.0f, 70.0f, 110.0f, diferencia));
		//Elementos cercanos
		//->Fuente de la plaza
		fuentePeanaImage.setY(getPositionGyroScrollY(345.0f, 70.0f, 110.0f, diferencia));
		fuenteAguaImage.setY(getPositionGyroScrollY(345.0f, 70.0f, 110.0f, diferencia));
		for(i = 0; i < 4; i++)
			fuenteChorroImage[i].setY(getPositionGyroScrollY(345.0f, 70.0f, 110.0f, diferencia));
			
		//Coches
		for(i = 0; i < 2; i++)
		{
			// Only the first numCoches slots of each road are checked, and null slots are skipped.
			// Road 0 sits at 265 and road 1 at 265+43 = 308.
			for (j = 0; j < carretera[i].numCoches; j++)	
				if(cocheImage[i][j] != null)
					cocheImage[i][j].setY(getPositionGyroScrollY(265.0f+(43.0f*i), 82.0f, 122.0f, diferencia));
			// Headlight images are only moved at night. By day they keep whatever y they last had.
			if(!modoDia)
				if(cocheLuzImage[i] != null)
					cocheLuzImage[i].setY(getPositionGyroScrollY(265.0f+(43.0f*i), 82.0f, 122.0f, diferencia));
		}
		for(i = 0; i < setoFloresImage.length; i++)
			setoFloresImage[i].setY(getPositionGyroScrollY(243.0f, 85.0f, 125.0f, diferencia));
		for(i = 0; i < 5; i++)
			arbolVerdeGrandeImage[i].setY(getPositionGyroScrollY(241.0f, 85.0f, 125.0f, diferencia));
		//Siguiente vía y trenes
		for(i = 0; i < viaImage.length; i++)
			viaImage[i].setY(getPositionGyroScrollY(175.0f, 85.0f, 125.0f, diferencia));
		// A train whose x is -10001 is treated as absent, and none of its images are moved. Track
		// k=0 sits at 190+36 = 226 and track k=1 at 190.
		for(k = 0; k < 2; k++)
		{
			//Si existe tren...
			if(trenes[k].x != -10001.0f)
			{
				if(maquinaImage[k] != null)
					maquinaImage[k].setY(getPositionGyroScrollY(190.0f+(36.0f*(1-k)), 85.0f, 125.0f, diferencia));
				for(i = 0; i < trenes[k].numVagones; i++)
					if(vagonImage[k][i] != null)
						vagonImage[k][i].setY(getPositionGyroScrollY(190.0f+(36.0f*(1-k)), 85.0f, 125.0f, diferencia));
			}	
		}
		
		// The window, fire, moon-reflection and lightning images are only repositioned at night.
		// These arrays must be filled before modoDia becomes false.
		if(!modoDia)
		{
			//Ventanas encendidas
			{
				casasDelCenVentanaImage[0].setY(getPositionGyroScrollY(517.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[1].setY(getPositionGyroScrollY(518.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[2].setY(getPositionGyroScrollY(521.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[3].setY(getPositionGyroScrollY(521.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[4].setY(getPositionGyroScrollY(516.0f, 65.0f, 105.0f, diferencia));
				casasDelCenVentanaImage[5].setY(getPositionGyroScrollY(515.0f, 65.0f, 105.0f, diferencia));
				
				// The counts here are fixed, so the window arrays must have at least 6, 7, 12, 12
				// and 6 entries respectively.
				for(i = 0; i < 7; i++)
					casasDelIzqVentanaImage[i].setY(getPositionGyroScrollY(509.0f, 65.0f, 105.0f, diferencia));
				
				//Primera balconada
				casasDelIzqCenVentanaImage[0].setY(getPositionGyroScrollY(488.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[1].setY(getPositionGyroScrollY(488.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[2].setY(getPositionGyroScrollY(489.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[3].setY(getPositionGyroScrollY(489.0f, 65.0f, 105.0f, diferencia));
				//Segunda
				casasDelIzqCenVentanaImage[4].setY(getPositionGyroScrollY(544.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[5].setY(getPositionGyroScrollY(545.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[6].setY(getPositionGyroScrollY(546.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[7].setY(getPositionGyroScrollY(547.0f, 65.0f, 105.0f, diferencia));
				//Tercera
				casasDelIzqCenVentanaImage[8].setY(getPositionGyroScrollY(595.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[9].setY(getPositionGyroScrollY(596.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[10].setY(getPositionGyroScrollY(597.0f, 65.0f, 105.0f, diferencia));
				casasDelIzqCenVentanaImage[11].setY(getPositionGyroScrollY(598.0f, 65.0f, 105.0f, diferencia));
				
				//Tres filas de ventanas de la casa derecha
				for(i = 0; i < 4; i++)
					casasDelDerVentanaImage[i].setY(getPositionGyroScrollY(452.0f, 65.0f, 105.0f, diferencia));
				// The right house has three window rows of four, at bases 452, 511 and 568.
				for(i = 4; i < 8; i++)
					casasDelDerVentanaImage[i].setY(getPositionGyroScrollY(511.0f, 65.0f, 105.0f, diferencia));
				for(i = 8; i < 12; i++)
					casasDelDerVentanaImage[i].setY(getPositionGyroScrollY(568.0f, 65.0f, 105.0f, diferencia));
				
				for(i = 0; i < 2; i++)
					casasDelDerVentana2Image[i].setY(getPositionGyroScrollY(444.0f, 65.0f, 105.0f, diferencia));
				// Each row of casasDelDerVentana2Image holds two windows, at 8 below the matching
				// row of casasDelDerVentanaImage.
				for(i = 2; i < 4; i++)
					casasDelDerVentana2Image[i].setY(getPositionGyroScrollY(502.0f, 65.0f, 105.0f, diferencia));
				for(i = 4; i < 6; i++)
					casasDelDerVentana2Image[i].setY(getPositionGyroScrollY(560.0f, 65.0f, 105.0f, diferencia));
				//Castillo
				castilloVentanaImage[0].setY(getPositionGyroScrollY(762.0f, 40.0f, 90.0f, diferencia));
				castilloVentanaImage[1].setY(getPositionGyroScrollY(718.0f, 40.0f, 90.0f, diferencia));
				//Iconos de tiempo
				//Fuego
				for(i = 0; i < 6; i++)
					fuegoImage[i].setY(getPositionGyroScrollY(844.0f, 35.0f, 85.0f, diferencia));
				
				gradienteFuegoImage.setY(getPositionGyroScrollY(786.0f, 35.0f, 85.0f, diferencia));
				
				reflejoLunaImage.setY(getPositionGyroScrollY(730.0f, 35.0f, 85.0f, diferencia));
				
				for(i = 0; i < 3; i++)
					rayoImage[i].setY(getPositionGyroScrollY(980.0f, 35.0f, 85.0f, diferencia));
			}
		}
	}
}

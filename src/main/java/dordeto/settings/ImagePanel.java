/*
 * Shows one image centered in a panel and rescales it whenever the panel is invalidated.
 * invalidate picks a scale factor from the panel and image sizes and copies the image into a
 * translucent compatible BufferedImage. It then shrinks that copy by repeated halving in
 * scaleImage or grows it by repeated doubling in scaleToSize, and caches the result in
 * scaledImage. paintComponent draws the cached copy, or the original if there is none, so painting
 * itself never rescales.
 */
package dordeto.settings;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public final class ImagePanel extends JPanel {

	/* (original image) */
	private Image image;
	/* (stretch to fit) */
	private boolean fit;
	/* (image to display) */
	private Image scaledImage;

	/**
	 * The public constructor always selects fit mode, so the whole image stays visible.
	 */
	public ImagePanel(Image image) {
		this(image, true);
	}

	private ImagePanel(Image image, boolean fit) {
		super();
		this.image = image;
		// The field starts false, so only fit == true sets it and rescales at once; at that point
		// the panel is usually 0x0, which yields a 1x1 cached image until a later invalidate.
		if (fit != this.fit) {
			this.fit = fit;
			invalidate();
		}
	}

	@Override
	public final Dimension getPreferredSize() {
		// The preferred size is the original image's natural size; Image.getWidth/getHeight return
		// -1 while the image is still loading.
		if (image == null) {
			return super.getPreferredSize();
		}
		return new Dimension(image.getWidth(this), image.getHeight(this));
	}

	@Override
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		Image pic = null;
		if (scaledImage != null) {
			pic = scaledImage;
		} else if (image != null) {
			pic = image;
		}
		if (pic != null) {
			// The offsets center the picture: a 400x300 panel and a 200x100 image give (100, 100),
			// and a larger picture gets negative offsets and is cropped evenly on both sides.
			g.drawImage(pic, (this.getWidth() - pic.getWidth(this)) / 2, (this.getHeight() - pic.getHeight(this)) / 2, this);
		}
	}

	@Override
	public final void invalidate() {
		// The cache is cleared first so that a copy scaled for an old size is never painted after
		// a resize.
		scaledImage = null;
		if (fit) {
			// scale so that the whole image fits inside the panel
			Dimension img = new Dimension(image.getWidth(this), image.getHeight(this));
			BufferedImage bimg = toCompatibleImage(image);
			Dimension scn = this.getSize();
			// Example: a 400x300 panel and an 800x400 image give sfactw 0.5 and sfacth 0.75; the
			// minimum, 0.5, yields 400x200, which fits entirely.
			double sfactw = (double) (scn.width) / (double) (img.width);
			double sfacth = (double) (scn.height) / (double) (img.height);
			double sfact = 1;
			if ((img != null) && (scn != null)) {
				sfact = Math.min(sfacth, sfactw);
			}
			scaledImage = scaleImage(bimg, sfact, RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
		} else {
			// scale so that the image covers the whole panel
			Dimension img = new Dimension(image.getWidth(this), image.getHeight(this));
			BufferedImage bimg = toCompatibleImage(image);
			Dimension scn = this.getSize();
			double sfactw = (double) (scn.width) / (double) (img.width);
			double sfacth = (double) (scn.height) / (double) (img.height);
			// Taking the maximum instead yields 0.75, or 600x300, which covers the panel;
			// paintComponent's centering crops the overflow.
			double sfact = Math.max(sfacth, sfactw);
			scaledImage = scaleImage(bimg, sfact, RenderingHints.VALUE_INTERPOLATION_BILINEAR, true);
		}
		super.invalidate();
	}

	/**
	 * When the panel is not yet displayable it has no GraphicsConfiguration, so the default
	 * screen's configuration is used instead.
	 */
	private BufferedImage toCompatibleImage(Image image) {
		Dimension sz = new Dimension(image.getWidth(this), image.getHeight(this));
		BufferedImage bimage = null;
		GraphicsConfiguration gc = getGraphicsConfiguration();
		if (gc == null) {
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gd = ge.getDefaultScreenDevice();
			gc = gd.getDefaultConfiguration();
		}
		bimage = gc.createCompatibleImage(sz.width, sz.height, Transparency.TRANSLUCENT);
		bimage.coerceData(true);
		Graphics2D g2d = bimage.createGraphics();
		g2d.drawImage(image, 0, 0, this);
		g2d.dispose();
		return bimage;
	}

	/**
	 * Factors up to 1 shrink in place here; factors above 1 go to scaleToSize. The target size is
	 * rounded to the nearest pixel.
	 */
	private BufferedImage scaleImage(BufferedImage image, double sfact, Object hint, boolean scaleUp) {
		BufferedImage bim = image;
		int uw = (int) Math.round(image.getWidth() * sfact);
		int uh = (int) Math.round(image.getHeight() * sfact);
		if (sfact <= 1) {
			int type = ((image.getTransparency() == Transparency.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB));
			BufferedImage ubi = image;
			// Only when both target sides are zero does a 1x1 placeholder result; a single zero
			// side goes through the loop below.
			if ((uh <= 0) && (uw <= 0)) {
				ubi = new BufferedImage(1, 1, type);
			} else {
				int w, h;
				if (scaleUp) {
					w = image.getWidth();
					h = image.getHeight();
				} else {
					w = uw;
					h = uh;
				}
				// shrink in steps, halving the size on each pass until the target is reached
				do {
					if (scaleUp && (w > uw)) {
						w /= 2;
						if (w < uw) {
							w = uw;
						}
					}
					if (scaleUp && (h > uh)) {
						h /= 2;
						if (h < uh) {
							h = uh;
						}
					}
					// Math.max keeps each side at least 1, because BufferedImage rejects a zero
					// width or height.
					BufferedImage tmp = new BufferedImage(Math.max(w, 1), Math.max(h, 1), type);
					Graphics2D g2 = tmp.createGraphics();
					g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
					g2.drawImage(ubi, 0, 0, w, h, null);
					g2.dispose();
					ubi = tmp;
				} while ((w != uw) || (h != uh));
			}
			bim = ubi;
		} else {
			bim = scaleToSize(image, uw, uh, hint, scaleUp);
		}
		return bim;
	}

	/**
	 * Example with width 100 and target 350: the passes give 200 and then 350, clamped. The output
	 * is always TYPE_INT_ARGB.
	 */
	private static BufferedImage scaleToSize(BufferedImage image, int uw, int uh, Object hint, boolean scaleUp) {
		BufferedImage tmp = image;
		int w, h;
		if (scaleUp) {
			w = image.getWidth();
			h = image.getHeight();
		} else {
			w = uw;
			h = uh;
		}
		// grow in steps, doubling the size on each pass until the target is reached
		do {
			if (scaleUp && (w < uw)) {
				w *= 2;
				if (w > uw) {
					w = uw;
				}
			}
			if (scaleUp && (h < uh)) {
				h *= 2;
				if (h > uh) {
					h = uh;
				}
			}
			BufferedImage ubi = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g2 = ubi.createGraphics();
			g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint);
			g2.drawImage(tmp, 0, 0, w, h, null);
			g2.dispose();
			tmp = ubi;
		} while ((w != uw) || (h != uh));
		return tmp;
	}
}

/*
 * STAND-IN, not the real service: the images served by the stand-in for the shop's server
 * (written for the tests and the local start). Plain generated PNGs: a placeholder (one solid
 * shape on a light ground) and the captcha picture of a code.
 */
package standin;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

final class Images {
    private Images() { }

    /** A placeholder w x h: a light ground in a hue taken from the key, with one darker solid circle. */
    static byte[] placeholder(String key, int w, int h) {
        float hue = (key.hashCode() & 0xffff) / 65536f;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor(hue, 0.25f, 0.92f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.55f, 0.55f));
        int d = Math.min(w, h) / 2;
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        g.dispose();
        return png(img);
    }

    /** The captcha picture: the code in dark letters on a light ground, with two faint lines. */
    static byte[] captcha(String code, int w, int h, int fontSize) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, w, h);
        Random rnd = new Random(code.hashCode());
        g.setColor(new Color(0xC8C8D8));
        g.setStroke(new BasicStroke(2f));
        for (int i = 0; i < 2; i++) g.drawLine(0, rnd.nextInt(h), w, rnd.nextInt(h));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
        g.setColor(new Color(0x203060));
        int step = w / (code.length() + 1);
        for (int i = 0; i < code.length(); i++)
            g.drawString(String.valueOf(code.charAt(i)), step / 2 + i * step + step / 4, h / 2 + fontSize / 3);
        g.dispose();
        return png(img);
    }

    /** Scales an uploaded picture to the given width or height (keeping its ratio); null if it is no picture. */
    static byte[] scaled(byte[] data, int tw, int th) {
        try {
            BufferedImage src = ImageIO.read(new java.io.ByteArrayInputStream(data));
            if (src == null) return null;
            int w = tw > 0 ? tw : Math.max(1, src.getWidth() * th / src.getHeight());
            int h = tw > 0 ? Math.max(1, src.getHeight() * tw / src.getWidth()) : th;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(src, 0, 0, w, h, null);
            g.dispose();
            return png(img);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Builds a Lottie GradientColor from a flat list of numbers. The first colorCount groups of four
 * are position, red, green and blue in the range 0 to 1. Any remaining numbers are position and
 * opacity pairs that set each color's alpha by interpolation. The input may be a JSON array or
 * bare numbers at the reader's current position.
 */
package animation;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;

public final class GradientParser {
    /**
     * Set by the caller; -1 means infer it as values.size() / 4 on the next parse, and the
     * inferred count stays for later calls.
     */
    public int colorCount;

    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        // Only an explicit array is opened and closed here, so bare values already inside a
        // containing array are also accepted.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        ArrayList values = new ArrayList();
        while (reader.hasNext()) {
            values.add(Float.valueOf((float) reader.nextDouble()));
        }
        if (isArray) {
            reader.endArray();
        }
        if (this.colorCount == -1) {
            this.colorCount = values.size() / 4;
        }
        float[] positions = new float[this.colorCount];
        int[] colors = new int[this.colorCount];
        int red = 0;
        int green = 0;
        // each color stop is stored as position, red, green, blue
        for (int index = 0; index < this.colorCount * 4; index++) {
            int stopIndex = index / 4;
            double value = ((Float) values.get(index)).floatValue();
            int component = index % 4;
            // Components are scaled by 255 and truncated, so 0.5 becomes 127. The color is built
            // when blue, the fourth value, arrives.
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            colors[stopIndex] = Color.argb(255, red, green, (int) (value * 255.0d));
                        }
                    } else {
                        green = (int) (value * 255.0d);
                    }
                } else {
                    red = (int) (value * 255.0d);
                }
            } else if (stopIndex > 0) {
                float previous = positions[stopIndex - 1];
                float position = (float) value;
                // Keeps positions strictly increasing: a previous stop at 0.5 followed by another
                // at 0.5 stores 0.51.
                if (previous >= position) {
                    positions[stopIndex] = position + 0.01f;
                } else {
                    positions[stopIndex] = (float) value;
                }
            } else {
                positions[stopIndex] = (float) value;
            }
        }
        GradientColor gradient = new GradientColor(positions, colors);
        if (values.size() <= this.colorCount * 4) {
            return gradient;
        }
        // the remaining values are pairs of position and opacity
        int opacityCount = (values.size() - (this.colorCount * 4)) / 2;
        double[] opacityPositions = new double[opacityCount];
        double[] opacities = new double[opacityCount];
        int valueIndex = this.colorCount * 4;
        int opacityIndex = 0;
        while (valueIndex < values.size()) {
            // Parity uses the absolute index; colorCount * 4 is even, so even indices are
            // positions. With two colors the pairs start at index 8.
            if (valueIndex % 2 == 0) {
                opacityPositions[opacityIndex] = ((Float) values.get(valueIndex)).floatValue();
            } else {
                opacities[opacityIndex] = ((Float) values.get(valueIndex)).floatValue();
                opacityIndex++;
            }
            valueIndex++;
        }
        // Each color takes the first opacity stop at or past its position and blends linearly from
        // the stop before it. With stops (0, 1.0) and (1, 0.5), a color at 0.5 gives fraction 0.5,
        // opacity 0.75 and alpha 191. Beyond the last stop, or with a single stop, the last
        // opacity is used.
        for (int colorIndex = 0; colorIndex < gradient.getColors().length; colorIndex++) {
            int color = gradient.getColors()[colorIndex];
            double position = gradient.getPositions()[colorIndex];
            int alpha;
            int stop = 1;
            while (true) {
                if (stop >= opacityCount) {
                    alpha = (int) (opacities[opacityCount - 1] * 255.0d);
                    break;
                }
                int previousStop = stop - 1;
                double startPosition = opacityPositions[previousStop];
                double endPosition = opacityPositions[stop];
                if (!(endPosition >= position)) {
                    stop++;
                    continue;
                }
                // Clamping to 0..1 makes a color before the first opacity stop take the first
                // stop's opacity.
                double fraction = Math.max(0.0d, Math.min(1.0d, (position - startPosition) / (endPosition - startPosition)));
                double startOpacity = opacities[previousStop];
                alpha = (int) ((((opacities[stop] - startOpacity) * fraction) + startOpacity) * 255.0d);
                break;
            }
            gradient.getColors()[colorIndex] = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        }
        return gradient;
    }
}

package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's Box (class_238). */
public class class_238 {
    private final double[] min;
    private final double[] max;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {x1, y1, z1};
        max = new double[] {x2, y2, z2};
    }

    public class_238 method_1014(double d) {
        return new class_238(min[0] - d, min[1] - d, min[2] - d, max[0] + d, max[1] + d, max[2] + d);
    }

    public boolean method_1006(class_243 p) {
        double[] v = {p.field_1352, p.field_1351, p.field_1350};
        for (int i = 0; i < 3; i++) {
            if (v[i] < min[i] || v[i] >= max[i]) {
                return false;
            }
        }
        return true;
    }

    /** Where the segment first enters the box, if it does. */
    public Optional<class_243> method_992(class_243 desde, class_243 hasta) {
        double[] o = {desde.field_1352, desde.field_1351, desde.field_1350};
        double[] d = {hasta.field_1352 - o[0], hasta.field_1351 - o[1], hasta.field_1350 - o[2]};
        // A start inside the box gives the start itself, since entry begins at 0; Minecraft's
        // Box.raycast finds only a face crossed from outside, so it gives none.
        double entrada = 0;
        double salida = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (o[i] < min[i] || o[i] > max[i]) {
                    return Optional.empty();
                }
                continue;
            }
            double t1 = (min[i] - o[i]) / d[i];
            double t2 = (max[i] - o[i]) / d[i];
            entrada = Math.max(entrada, Math.min(t1, t2));
            salida = Math.min(salida, Math.max(t1, t2));
        }
        return entrada <= salida
                ? Optional.of(desde.method_1031(d[0] * entrada, d[1] * entrada, d[2] * entrada))
                : Optional.empty();
    }
}

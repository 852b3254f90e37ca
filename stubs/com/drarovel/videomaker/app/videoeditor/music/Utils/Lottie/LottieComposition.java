// Stand-in for the app's vendored copy of Lottie 3.x (only the members this app uses).
package com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.AppConfig;

/**
 * LottieComposition, read from a config.json: frame rate, start and end frame, size, the image
 * assets in file order and the top-level image layers (type 2) in file order (the first is on top).
 */
public class LottieComposition {
    public float frameRate;
    public float startFrame;
    public float endFrame;
    public int width;
    public int height;
    public final LinkedHashMap<String, LottieImageAsset> images = new LinkedHashMap<>();
    public final List<ImageLayer> layers = new ArrayList<>();

    /** One image layer: its asset, the frames it shows in and its top-left corner. */
    public static class ImageLayer {
        public String refId;
        public float inFrame;
        public float outFrame;
        public float left;
        public float top;
    }

    public long getDuration() {
        return (long) ((endFrame - startFrame) / frameRate * 1000);
    }

    /**
     * Parses the file and refills AppConfig.imageNames (ids), imageIds (widths) and imageSizes
     * (heights) from its image assets, in order.
     */
    public static LottieComposition parse(File file) throws java.io.IOException, JSONException {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        LottieComposition composition = new LottieComposition();
        composition.frameRate = (float) json.getDouble("fr");
        composition.startFrame = (float) json.getDouble("ip");
        // As Lottie parses it: the last frame is just before op, so layers that end at op still show on it.
        composition.endFrame = (float) json.getDouble("op") - 0.01f;
        composition.width = json.getInt("w");
        composition.height = json.getInt("h");
        AppConfig.imageNames.clear();
        AppConfig.imageIds.clear();
        AppConfig.imageSizes.clear();
        JSONArray assets = json.optJSONArray("assets");
        for (int i = 0; assets != null && i < assets.length(); i++) {
            JSONObject asset = assets.getJSONObject(i);
            if (!asset.has("p") || asset.has("layers")) {
                continue;
            }
            LottieImageAsset image = new LottieImageAsset(asset.optInt("w"), asset.optInt("h"), asset.getString("id"), asset.getString("p"));
            composition.images.put(image.id, image);
            AppConfig.imageNames.add(image.id);
            AppConfig.imageIds.add(image.width);
            AppConfig.imageSizes.add(image.height);
        }
        JSONArray layers = json.optJSONArray("layers");
        // Keeps only top-level image layers, while Lottie also parses shape, text, solid and
        // precomp layers and the layers nested in precomps.
        for (int i = 0; layers != null && i < layers.length(); i++) {
            JSONObject layer = layers.getJSONObject(i);
            if (layer.optInt("ty", -1) != 2) {
                continue;
            }
            ImageLayer imageLayer = new ImageLayer();
            imageLayer.refId = layer.optString("refId");
            imageLayer.inFrame = (float) layer.optDouble("ip", composition.startFrame);
            imageLayer.outFrame = (float) layer.optDouble("op", composition.endFrame);
            JSONObject transform = layer.optJSONObject("ks");
            if (transform != null) {
                // Only the first value of position and anchor is read, so keyframed motion, scale,
                // rotation and opacity are lost, unlike Lottie, which animates the whole
                // transform.
                float[] position = firstValue(transform.optJSONObject("p"));
                float[] anchor = firstValue(transform.optJSONObject("a"));
                imageLayer.left = position[0] - anchor[0];
                imageLayer.top = position[1] - anchor[1];
            }
            composition.layers.add(imageLayer);
        }
        return composition;
    }

    /** The value of a transform property: its static value, or the start of its first keyframe. */
    public static float[] firstValue(JSONObject property) throws JSONException {
        float[] value = new float[2];
        if (property == null) {
            return value;
        }
        if (property.has("x") && property.has("y")) {
            value[0] = firstValue(property.getJSONObject("x"))[0];
            value[1] = firstValue(property.getJSONObject("y"))[0];
            return value;
        }
        Object k = property.opt("k");
        if (k instanceof JSONArray && ((JSONArray) k).length() > 0 && ((JSONArray) k).get(0) instanceof JSONObject) {
            k = ((JSONArray) k).getJSONObject(0).opt("s");
        }
        if (k instanceof JSONArray) {
            JSONArray array = (JSONArray) k;
            for (int i = 0; i < 2 && i < array.length(); i++) {
                value[i] = (float) array.getDouble(i);
            }
        } else if (k instanceof Number) {
            value[0] = ((Number) k).floatValue();
        }
        return value;
    }
}

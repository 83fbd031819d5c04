/*
 * Stand-in for the app's backend server (part of stubs/backend, see BackendServer): the netty
 * handler that answers the REST calls under /mobile/ and the seed's pictures under /images/ on the
 * socket.io port. Every other request goes on to netty-socketio's own handlers.
 */
package backend;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class HttpApiHandler extends ChannelInboundHandlerAdapter {

    private static final String API_PREFIX = "/mobile/";
    private static final String IMAGE_PREFIX = "/images/";
    /** Coffee tones for the placeholder pictures. */
    private static final int[] PALETTE = {0x6F4E37, 0xA67B5B, 0xC8A27C, 0x4B3621, 0x8B5A2B, 0xD2B48C};

    private final BackendState state;

    HttpApiHandler(BackendState state) {
        this.state = state;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (msg instanceof FullHttpRequest) {
            FullHttpRequest request = (FullHttpRequest) msg;
            QueryStringDecoder decoder = new QueryStringDecoder(request.uri());
            String path = decoder.path();
            if (path.startsWith(API_PREFIX) || path.startsWith(IMAGE_PREFIX)) {
                try {
                    if (path.startsWith(API_PREFIX)) {
                        answerApi(ctx, request, decoder, path.substring(API_PREFIX.length()));
                    } else {
                        answerImage(ctx, request, path.substring(IMAGE_PREFIX.length()));
                    }
                } finally {
                    request.release();
                }
                return;
            }
        }
        ctx.fireChannelRead(msg);
    }

    private void answerApi(ChannelHandlerContext ctx, FullHttpRequest request, QueryStringDecoder decoder,
                           String path) {
        BackendState.Reply reply;
        try {
            reply = state.handle(request.method().name(), path, decoder.parameters(),
                    request.headers().get(HttpHeaderNames.AUTHORIZATION),
                    request.content().toString(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("success", false);
            body.put("message", "Server error: " + e);
            reply = new BackendState.Reply(500, body);
        }
        byte[] json = state.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        write(ctx, request, reply.status, "application/json; charset=utf-8", json);
    }

    private void answerImage(ChannelHandlerContext ctx, FullHttpRequest request, String name) {
        boolean banner = name.contains("banner");
        int color = PALETTE[Math.abs(name.hashCode() % PALETTE.length)];
        write(ctx, request, 200, "image/png", solidPng(banner ? 640 : 256, banner ? 320 : 256, color));
    }

    private static void write(ChannelHandlerContext ctx, FullHttpRequest request, int status,
                              String contentType, byte[] content) {
        DefaultFullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                HttpResponseStatus.valueOf(status), Unpooled.wrappedBuffer(content));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, contentType);
        HttpUtil.setContentLength(response, content.length);
        boolean keepAlive = HttpUtil.isKeepAlive(request);
        HttpUtil.setKeepAlive(response, keepAlive);
        ChannelFuture future = ctx.writeAndFlush(response);
        if (!keepAlive) {
            future.addListener(ChannelFutureListener.CLOSE);
        }
    }

    /** A PNG of one colour: 8-bit RGB, every row filter 0, one IDAT chunk. */
    static byte[] solidPng(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < height; y++) {
                    deflater.write(row);
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}

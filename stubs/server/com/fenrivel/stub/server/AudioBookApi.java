// Stand-in for the app's own server (stubs/server): audio books (mvvm/audio/domain/AudioBookService.kt): the
// book list (AudioBooksListResp of AudioBookInfo), a book's chapters (AudioBookPlayListResp of
// AudioBookPlayInfo), play reports and the played history, and buying a book with gold coins from the user's
// balance (refused with 30001, which BaseVMRepository turns into the recharge prompt). A priced book's first
// chapters are free; the others carry no play_url until bought. The chapters' audio is served by this server
// under media/audio/ (short silent WAV files). The books are a SEED made at start.
package com.fenrivel.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class AudioBookApi implements StubServer.Module {

    /** The code BaseVMRepository reads as "not enough coins". */
    static final int NOT_ENOUGH_COINS = 30001;
    static final int PAGE = 10;
    /** Chapters of a priced book anyone may play. */
    static final int FREE_CHAPTERS = 2;

    static final class Chapter {
        final String playId;
        final String title;
        final int sort;
        final long seconds;
        long plays;

        Chapter(String playId, String title, int sort, long seconds) {
            this.playId = playId;
            this.title = title;
            this.sort = sort;
            this.seconds = seconds;
        }
    }

    static final class Book {
        final String id;
        final String title;
        final String image;
        final long price;
        final List<Chapter> chapters = new ArrayList<>();
        long plays;

        Book(String id, String title, String image, long price) {
            this.id = id;
            this.title = title;
            this.image = image;
            this.price = price;
        }
    }

    /** One user's last play of a book. */
    static final class Played {
        String playId;
        long time;
    }

    static final class Library {
        final Map<String, Book> books = new LinkedHashMap<>();
        final Map<String, Set<String>> bought = new HashMap<>();
        /** uid -> book id -> last play, most recent last. */
        final Map<String, LinkedHashMap<String, Played>> played = new HashMap<>();
    }

    private static Library library(Call call) {
        return call.state.part(Library.class, () -> seed(call.state));
    }

    @Override
    public void install(StubServer server) {
        Routes r = server.routes();
        r.add("activity/audio/books/list", this::bookList);
        r.add("activity/audio/books/playedlist", this::playedList);
        r.add("activity/audio/book/playlist", this::playList);
        r.add("activity/audio/book/play", this::play);
        r.add("activity/audio/book/buy", this::buy);
        r.addPrefix("media/audio/", this::audioFile);
    }

    private static boolean owns(Library lib, String uid, Book b) {
        return b.price <= 0 || lib.bought.getOrDefault(uid, Set.of()).contains(b.id);
    }

    private static boolean open(Library lib, String uid, Book b, Chapter c) {
        return owns(lib, uid, b) || c.sort <= FREE_CHAPTERS;
    }

    private static Book book(Library lib, String id) throws ApiError {
        Book b = id == null ? null : lib.books.get(id);
        if (b == null) throw new ApiError(ApiError.BAD_PARAMETER, "This book does not exist");
        return b;
    }

    /** AudioBookInfo as one user sees it: price still to pay, label, and where they stopped. */
    private static JsonObject info(Call call, Library lib, String uid, Book b) {
        boolean owned = owns(lib, uid, b);
        JsonObject o = Json.obj("id", b.id, "title", b.title, "image", b.image, "background", b.image,
                "label", b.price <= 0 ? "free" : owned ? "purchased" : null,
                "total_price", owned ? 0 : b.price, "played_count", String.valueOf(b.plays));
        Played p = lib.played.getOrDefault(uid, new LinkedHashMap<>()).get(b.id);
        Chapter c = p == null ? b.chapters.get(0) : chapter(b, p.playId);
        if (c != null) {
            o.addProperty("play_id", c.playId);
            if (p != null) o.addProperty("play_title", c.title); // the chapter last played: none for a book never played
            o.addProperty("total_duration", c.seconds);
            if (open(lib, uid, b, c)) o.addProperty("play_url", url(call, b, c));
        }
        if (p != null) o.addProperty("playback_time", p.time);
        return o;
    }

    private static Chapter chapter(Book b, String playId) {
        for (Chapter c : b.chapters) if (c.playId.equals(playId)) return c;
        return null;
    }

    private static String url(Call call, Book b, Chapter c) {
        return call.server.baseUrl() + "media/audio/" + b.id + "/" + c.playId + ".wav";
    }

    private static JsonObject playInfo(Call call, Library lib, String uid, Book b, Chapter c) {
        return Json.obj("play_id", c.playId, "title", c.title, "sort", c.sort, "played_count", String.valueOf(c.plays),
                "total_duration", c.seconds, "play_url", open(lib, uid, b, c) ? url(call, b, c) : null, "id", b.id);
    }

    /** POST activity/audio/books/list {page, category: all | purchased} -> AudioBooksListResp. */
    private Object bookList(Call call) throws ApiError {
        State.User me = call.user();
        int page = Math.max(1, call.integer("page", 1));
        boolean purchased = "purchased".equals(call.str("category"));
        Library lib = library(call);
        synchronized (lib) {
            List<Book> hits = new ArrayList<>();
            for (Book b : lib.books.values()) {
                if (!purchased || (b.price > 0 && owns(lib, me.uid, b))) hits.add(b);
            }
            JsonArray list = new JsonArray();
            for (Book b : HomeApi.page(hits, page, PAGE)) list.add(info(call, lib, me.uid, b));
            return Json.obj("list", list, "is_more", page * PAGE < hits.size());
        }
    }

    /** POST activity/audio/books/playedlist {page} -> AudioBooksListResp: the books the caller played, latest first. */
    private Object playedList(Call call) throws ApiError {
        State.User me = call.user();
        int page = Math.max(1, call.integer("page", 1));
        Library lib = library(call);
        synchronized (lib) {
            List<Book> hits = new ArrayList<>();
            for (String id : lib.played.getOrDefault(me.uid, new LinkedHashMap<>()).keySet()) hits.add(0, lib.books.get(id));
            JsonArray list = new JsonArray();
            for (Book b : HomeApi.page(hits, page, PAGE)) list.add(info(call, lib, me.uid, b));
            return Json.obj("list", list, "is_more", page * PAGE < hits.size());
        }
    }

    /**
     * POST activity/audio/book/playlist {id, play_id?, page?} -> AudioBookPlayListResp: the chapters (the page
     * holding play_id when no page is given), what the book still costs the caller, and its plays.
     */
    private Object playList(Call call) throws ApiError {
        State.User me = call.user();
        Library lib = library(call);
        synchronized (lib) {
            Book b = book(lib, call.str("id"));
            int page = call.integer("page", 0);
            if (page <= 0) {
                Chapter c = chapter(b, call.str("play_id") == null ? "" : call.str("play_id"));
                page = c == null ? 1 : (c.sort - 1) / PAGE + 1;
            }
            JsonArray list = new JsonArray();
            for (Chapter c : HomeApi.page(b.chapters, page, PAGE)) list.add(playInfo(call, lib, me.uid, b, c));
            return Json.obj("count", b.chapters.size(), "total_price", owns(lib, me.uid, b) ? 0 : b.price,
                    "play_count", String.valueOf(b.plays), "list", list, "page", page,
                    "is_more", page * PAGE < b.chapters.size());
        }
    }

    /** POST activity/audio/book/play {id, play_id} -> AudioBookPlayInfo: counts a play of an open chapter. */
    private Object play(Call call) throws ApiError {
        State.User me = call.user();
        Library lib = library(call);
        synchronized (lib) {
            Book b = book(lib, call.str("id"));
            Chapter c = chapter(b, call.require("play_id"));
            if (c == null) throw new ApiError(ApiError.BAD_PARAMETER, "This chapter does not exist");
            if (!open(lib, me.uid, b, c)) throw new ApiError(ApiError.BAD_PARAMETER, "Buy this book to listen");
            c.plays++;
            b.plays++;
            LinkedHashMap<String, Played> mine = lib.played.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
            Played p = mine.remove(b.id);
            if (p == null) p = new Played();
            p.playId = c.playId;
            p.time = State.nowSeconds();
            mine.put(b.id, p);
            return playInfo(call, lib, me.uid, b, c);
        }
    }

    /**
     * POST activity/audio/book/buy {id}: buys a priced book with gold coins; refused when bought already or
     * when the balance is short. The new balance is pushed (user/update_gold).
     */
    private Object buy(Call call) throws ApiError {
        State.User me = call.user();
        Library lib = library(call);
        synchronized (lib) {
            Book b = book(lib, call.str("id"));
            if (owns(lib, me.uid, b)) throw new ApiError(ApiError.BAD_PARAMETER, "You already own this book");
            synchronized (call.state) {
                if (me.goldCoin < b.price) throw new ApiError(NOT_ENOUGH_COINS, "Not enough coins, please recharge");
                me.goldCoin -= b.price;
            }
            lib.bought.computeIfAbsent(me.uid, k -> new LinkedHashSet<>()).add(b.id);
        }
        call.server.socket().push(me.uid, "user", "update_gold", Json.obj("gold_coin", me.goldCoin, "diamond", me.diamond));
        return Json.obj("id", call.str("id"), "gold_coin", me.goldCoin);
    }

    /** GET media/audio/<book>/<chapter>.wav: the chapter's audio (silence of the chapter's length, capped at 5 s). */
    private Object audioFile(Call call) {
        String[] parts = call.path.substring("media/audio/".length()).split("/");
        if (parts.length != 2 || !parts[1].endsWith(".wav")) return Reply.notFound();
        Library lib = library(call);
        Chapter c;
        synchronized (lib) {
            Book b = lib.books.get(parts[0]);
            c = b == null ? null : chapter(b, parts[1].substring(0, parts[1].length() - 4));
        }
        if (c == null) return Reply.notFound();
        return new Reply(200, "audio/wav", silentWav((int) Math.min(5, c.seconds)));
    }

    /** A mono 8 kHz 8-bit PCM WAV of silence. */
    static byte[] silentWav(int seconds) {
        int rate = 8000, n = rate * seconds;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(n);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        out.write(h.array(), 0, 44);
        for (int i = 0; i < n; i++) out.write(128);
        return out.toByteArray();
    }

    /** SEED: ten books, free and priced. */
    private static Library seed(State state) {
        Library lib = new Library();
        Object[][] books = {
                {"Tales of the Desert", 0L, 4},
                {"The Pearl Diver", 500L, 6},
                {"Stars over the Sea", 800L, 5},
                {"The Caravan Road", 0L, 3},
                {"Songs of the Oasis", 0L, 2},
                {"The Falcon's Flight", 300L, 4},
                {"Night Market Stories", 0L, 3},
                {"The Old Lighthouse", 200L, 2},
                {"Letters from the Coast", 0L, 2},
                {"The Silver Dunes", 400L, 3},
        };
        for (int i = 0; i < books.length; i++) {
            String id = "book_" + (i + 1);
            String image = "seed/" + id + ".png";
            state.putFile(image, HomeApi.png(240, 320, 0x8E5BD9 - i * 0x102030));
            Book b = new Book(id, (String) books[i][0], image, (Long) books[i][1]);
            for (int c = 1; c <= (Integer) books[i][2]; c++) {
                b.chapters.add(new Chapter(id + "_" + c, "Chapter " + c, c, 180L + c * 30));
            }
            lib.books.put(id, b);
        }
        return lib;
    }
}

/*
 * Each request goes through dispatch: a path under files/ is streamed from disk by serveFile
 * outside the lock, and any other path has its form body parsed into parameters and handed to
 * answer, which picks a handler while holding the server's own lock, the same lock the public
 * getters take, because read counts, comments and the feedback list change in place. An
 * IllegalArgumentException from require, page or a book or chapter lookup becomes an error body
 * sent with status 200, and only a path answer does not know gets a 404. List answers are wrapped
 * by success and cut into pages of 10 by pageOf and totalPages: for 23 books, total_page is 3,
 * page 3 holds books 21 to 23 and page 4 gives an empty list. Build it with start, which reads
 * data.json and then listens, and end it with stop.
 */
package com.selronex.ebookbasic.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's own server, which can't be had. A small HTTP server on the loopback
 * (JDK com.sun.net.httpserver) that serves the endpoints RequestManager calls (form POST bodies)
 * from stubs/server/data.json, and the files in stubs/server/files/ under
 * files/<name> with Range support so a partial download resumes. The data file is read once at
 * start; counts, comments and feedback are kept in memory only. Tests and the start command run
 * it; main() runs it on port 18080 for trying by hand.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 18080;
    private static final int PAGE_SIZE = 10;
    // Folder of data.json and files/, relative to the working directory (the project root)
    private static final File DIR = new File(System.getProperty("stubserver.dir", "stubs/server"));

    private final HttpServer server;
    private final Data data;
    private final List<Map<String, String>> feedbacks = new ArrayList<>();
    private int nextCommentId;

    private StubServer(int port) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(DIR, "data.json")), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        for (Comment comment : data.comments) {
            nextCommentId = Math.max(nextCommentId, comment.id + 1);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    dispatch(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
    }

    public static StubServer start(int port) {
        try {
            StubServer stubServer = new StubServer(port);
            stubServer.server.start();
            return stubServer;
        } catch (IOException e) {
            throw new RuntimeException("Stub server could not start: " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<Map<String, String>> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /**
     * The read count of a book, -1 for an unknown id.
     */
    public synchronized int getReadCount(String bookId) {
        Book book = findBook(bookId);
        return book == null ? -1 : book.reads;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer stubServer = start(DEFAULT_PORT);
        System.out.println("Stub server on http://localhost:" + stubServer.getPort() + "/");
        Thread.currentThread().join();
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        if (path.startsWith("files/")) {
            serveFile(exchange, path.substring("files/".length()));
            return;
        }
        Map<String, String> params = readParams(exchange);
        JsonObject answer;
        synchronized (this) {
            try {
                answer = answer(path, params, baseUrl(exchange));
            } catch (IllegalArgumentException e) {
                answer = error(e.getMessage());
            }
        }
        if (answer == null) {
            sendJson(exchange, 404, error("Unknown path: " + path));
        } else {
            sendJson(exchange, 200, answer);
        }
    }

    private JsonObject answer(String path, Map<String, String> params, String baseUrl) {
        switch (path) {
            case "api/dashboard":
                return dashboard(params, baseUrl);
            case "api/categories":
                return categories(baseUrl);
            case "api/books":
                return books(params, baseUrl);
            case "api/chapters":
                return chapters(params, baseUrl);
            case "api/chapter_pages":
                return chapterPages(params, baseUrl);
            case "api/comments":
                return comments(params);
            case "api/comments/add":
                return addComment(params);
            case "api/feedback":
                return feedback(params);
            case "api/count_read":
                return countRead(params);
            default:
                return null;
        }
    }

    /**
     * Latest books (newest first) and most viewed books (highest read count first), one page each.
     */
    private JsonObject dashboard(Map<String, String> params, String baseUrl) {
        int page = page(params);
        List<Book> latest = new ArrayList<>(data.books);
        Collections.sort(latest, new Comparator<Book>() {
            @Override
            public int compare(Book a, Book b) {
                return Integer.compare(b.created, a.created);
            }
        });
        List<Book> hot = new ArrayList<>(latest);
        Collections.sort(hot, new Comparator<Book>() {
            @Override
            public int compare(Book a, Book b) {
                return Integer.compare(b.reads, a.reads);
            }
        });
        JsonObject dashboard = new JsonObject();
        dashboard.add("feature", booksJson(pageOf(latest, page), baseUrl));
        dashboard.add("hot", booksJson(pageOf(hot, page), baseUrl));
        return success(dashboard, totalPages(data.books.size()));
    }

    private JsonObject categories(String baseUrl) {
        JsonArray array = new JsonArray();
        for (Category category : data.categories) {
            JsonObject json = new JsonObject();
            json.addProperty("id", category.id);
            json.addProperty("name", category.name);
            json.addProperty("image", url(baseUrl, category.image));
            json.addProperty("description", category.description);
            array.add(json);
        }
        return success(array, 1);
    }

    /**
     * Books of a category (when category_id is set) whose title or author holds the keyword (when
     * set); type "all" or empty means any type.
     */
    private JsonObject books(Map<String, String> params, String baseUrl) {
        String type = param(params, "type");
        String categoryId = param(params, "category_id");
        String keyword = param(params, "keyword").toLowerCase(Locale.ROOT);
        int page = page(params);
        if (!categoryId.isEmpty() && findCategory(categoryId) == null) {
            throw new IllegalArgumentException("Unknown category_id: " + categoryId);
        }
        List<Book> found = new ArrayList<>();
        for (Book book : data.books) {
            if (!type.isEmpty() && !"all".equals(type) && !type.equals(book.type)) {
                continue;
            }
            if (!categoryId.isEmpty() && !book.categories.contains(categoryId)) {
                continue;
            }
            if (!keyword.isEmpty() && !book.title.toLowerCase(Locale.ROOT).contains(keyword)
                    && !book.author.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            found.add(book);
        }
        return success(booksJson(pageOf(found, page), baseUrl), totalPages(found.size()));
    }

    /**
     * Chapters of a book, filtered by type (unless "all" or empty) and by keyword in the title.
     */
    private JsonObject chapters(Map<String, String> params, String baseUrl) {
        Book book = requireBook(params);
        String type = param(params, "type");
        String keyword = param(params, "keyword").toLowerCase(Locale.ROOT);
        int page = page(params);
        List<Chapter> found = new ArrayList<>();
        for (Chapter chapter : book.chapters) {
            if (!type.isEmpty() && !"all".equals(type) && !type.equals(chapter.type)) {
                continue;
            }
            if (!keyword.isEmpty() && !chapter.title.toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            found.add(chapter);
        }
        JsonArray array = new JsonArray();
        for (Chapter chapter : pageOf(found, page)) {
            array.add(chapterJson(book, chapter, baseUrl));
        }
        return success(array, totalPages(found.size()));
    }

    /**
     * Text pages of a "normal" chapter.
     */
    private JsonObject chapterPages(Map<String, String> params, String baseUrl) {
        Chapter chapter = requireChapter(params);
        if (chapter.pages == null) {
            throw new IllegalArgumentException("Chapter " + chapter.id + " has no text pages (type " + chapter.type + ")");
        }
        int page = page(params);
        JsonArray array = new JsonArray();
        for (Page textPage : pageOf(chapter.pages, page)) {
            JsonObject json = new JsonObject();
            json.addProperty("content", textPage.content);
            json.addProperty("image", url(baseUrl, textPage.image));
            array.add(json);
        }
        return success(array, totalPages(chapter.pages.size()));
    }

    /**
     * Comments of a chapter, newest first.
     */
    private JsonObject comments(Map<String, String> params) {
        Chapter chapter = requireChapter(params);
        int page = page(params);
        List<Comment> found = new ArrayList<>();
        for (Comment comment : data.comments) {
            if (chapter.id.equals(comment.chapter_id)) {
                found.add(0, comment);
            }
        }
        JsonArray array = new JsonArray();
        for (Comment comment : pageOf(found, page)) {
            array.add(commentJson(comment));
        }
        return success(array, totalPages(found.size()));
    }

    /**
     * Stores a comment on a chapter; the book id comes from the chapter, the date from the request
     * (or the server's clock), an empty name is stored as "Guest" and a status that is not a
     * number as 1.
     */
    private JsonObject addComment(Map<String, String> params) {
        Chapter chapter = requireChapter(params);
        Comment comment = new Comment();
        comment.id = nextCommentId++;
        comment.name = param(params, "name").isEmpty() ? "Guest" : param(params, "name");
        comment.content = require(params, "content");
        comment.chapter_id = chapter.id;
        comment.book_id = findBookOfChapter(chapter.id).id;
        comment.datetime = param(params, "date");
        if (comment.datetime.isEmpty()) {
            comment.datetime = String.valueOf(System.currentTimeMillis());
        }
        try {
            comment.status = Integer.parseInt(param(params, "status"));
        } catch (NumberFormatException e) {
            comment.status = 1;
        }
        data.comments.add(comment);
        return success(commentJson(comment), 1);
    }

    private JsonObject feedback(Map<String, String> params) {
        Map<String, String> feedback = new LinkedHashMap<>();
        feedback.put("name", require(params, "name"));
        feedback.put("email", require(params, "email"));
        feedback.put("subject", require(params, "subject"));
        feedback.put("content", require(params, "content"));
        feedback.put("id", String.valueOf(feedbacks.size() + 1));
        feedbacks.add(feedback);
        JsonObject json = new JsonObject();
        json.addProperty("id", feedbacks.size());
        return success(json, 1);
    }

    private JsonObject countRead(Map<String, String> params) {
        Book book = requireBook(params);
        book.reads++;
        JsonObject json = new JsonObject();
        json.addProperty("book_id", book.id);
        json.addProperty("count", book.reads);
        return success(json, 1);
    }

    private JsonArray booksJson(List<Book> books, String baseUrl) {
        JsonArray array = new JsonArray();
        for (Book book : books) {
            JsonObject json = new JsonObject();
            json.addProperty("id", book.id);
            json.addProperty("title", book.title);
            json.addProperty("image", url(baseUrl, book.image));
            json.addProperty("author", book.author);
            json.addProperty("publisher", book.publisher);
            json.addProperty("description", book.description);
            json.addProperty("type", book.type);
            json.addProperty("isLibrary", false);
            array.add(json);
        }
        return array;
    }

    private JsonObject chapterJson(Book book, Chapter chapter, String baseUrl) {
        JsonObject json = new JsonObject();
        json.addProperty("id", chapter.id);
        json.addProperty("book_id", book.id);
        json.addProperty("title", chapter.title);
        json.addProperty("type", chapter.type);
        json.addProperty("path", chapter.file);
        json.addProperty("isLibrary", false);
        json.addProperty("image", url(baseUrl, chapter.image));
        json.addProperty("description", chapter.description);
        json.addProperty("attachment", url(baseUrl, chapter.file));
        json.addProperty("time", chapter.time);
        JsonArray actors = new JsonArray();
        for (Actor actor : chapter.actors) {
            JsonObject actorJson = new JsonObject();
            actorJson.addProperty("name", actor.name);
            actorJson.addProperty("image", url(baseUrl, actor.image));
            actors.add(actorJson);
        }
        json.add("actors", actors);
        return json;
    }

    private JsonObject commentJson(Comment comment) {
        JsonObject json = new JsonObject();
        json.addProperty("id", comment.id);
        json.addProperty("name", comment.name);
        json.addProperty("content", comment.content);
        json.addProperty("chapter_id", comment.chapter_id);
        json.addProperty("book_id", comment.book_id);
        json.addProperty("datetime", comment.datetime);
        json.addProperty("status", comment.status);
        return json;
    }

    private static JsonObject success(JsonElement data, int totalPage) {
        JsonObject root = new JsonObject();
        root.addProperty("status", "success");
        root.addProperty("message", "OK");
        root.add("data", data);
        root.addProperty("total_page", totalPage);
        root.addProperty("time_updated", String.valueOf(System.currentTimeMillis()));
        return root;
    }

    private static JsonObject error(String message) {
        JsonObject root = new JsonObject();
        root.addProperty("status", "error");
        root.addProperty("message", message);
        return root;
    }

    private Book findBook(String id) {
        for (Book book : data.books) {
            if (book.id.equals(id)) {
                return book;
            }
        }
        return null;
    }

    private Book findBookOfChapter(String chapterId) {
        for (Book book : data.books) {
            for (Chapter chapter : book.chapters) {
                if (chapter.id.equals(chapterId)) {
                    return book;
                }
            }
        }
        return null;
    }

    private Category findCategory(String id) {
        for (Category category : data.categories) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        return null;
    }

    private Book requireBook(Map<String, String> params) {
        String id = require(params, "book_id");
        Book book = findBook(id);
        if (book == null) {
            throw new IllegalArgumentException("Unknown book_id: " + id);
        }
        return book;
    }

    private Chapter requireChapter(Map<String, String> params) {
        String id = require(params, "chapter_id");
        Book book = findBookOfChapter(id);
        if (book == null) {
            throw new IllegalArgumentException("Unknown chapter_id: " + id);
        }
        for (Chapter chapter : book.chapters) {
            if (chapter.id.equals(id)) {
                return chapter;
            }
        }
        return null;
    }

    /**
     * A parameter's value, "" when it is missing or was sent as the text "null".
     */
    private static String param(Map<String, String> params, String key) {
        String value = params.get(key);
        return value == null || "null".equals(value) ? "" : value.trim();
    }

    private static String require(Map<String, String> params, String key) {
        String value = param(params, key);
        if (value.isEmpty()) {
            throw new IllegalArgumentException("Missing parameter: " + key);
        }
        return value;
    }

    private static int page(Map<String, String> params) {
        String value = param(params, "page");
        if (value.isEmpty()) {
            return 1;
        }
        try {
            int page = Integer.parseInt(value);
            if (page >= 1) {
                return page;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new IllegalArgumentException("page must be a number from 1: " + value);
    }

    private static <T> List<T> pageOf(List<T> list, int page) {
        int from = (int) Math.min((long) (page - 1) * PAGE_SIZE, list.size());
        int to = Math.min(from + PAGE_SIZE, list.size());
        return list.subList(from, to);
    }

    private static int totalPages(int size) {
        return (size + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /**
     * The server's address as the client named it (the Host header), so file URLs work for it.
     */
    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            host = "localhost:" + getPort();
        }
        return "http://" + host + "/";
    }

    private static String url(String baseUrl, String path) {
        return path == null || path.isEmpty() ? "" : baseUrl + path;
    }

    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            body.write(buffer, 0, count);
        }
        addParams(params, new String(body.toByteArray(), StandardCharsets.UTF_8));
        return params;
    }

    private static void addParams(Map<String, String> params, String text) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void sendJson(HttpExchange exchange, int code, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Sends a file of files/, the whole of it (200) or, for a "Range: bytes=start-" header, the rest
     * from start on (206 with Content-Range; 416 when the start is at or past the end of the file).
     */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(DIR, "files"), name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !file.isFile()) {
            sendJson(exchange, 404, error("No such file: " + name));
            return;
        }
        long length = file.length();
        long start = 0;
        int code = 200;
        exchange.getResponseHeaders().set("Content-Type", contentType(name));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            start = Long.parseLong(range.substring("bytes=".length(), range.length() - 1));
            if (start >= length) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                sendJson(exchange, 416, error("Range not satisfiable: " + range));
                return;
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
        }
        long count = length - start;
        exchange.sendResponseHeaders(code, count > 0 ? count : -1);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            long left = count;
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".epub")) {
            return "application/epub+zip";
        } else if (lower.endsWith(".pdf")) {
            return "application/pdf";
        } else if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    // Shapes of data.json (read with Gson)

    private static class Data {
        List<Category> categories = new ArrayList<>();
        List<Book> books = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    private static class Category {
        String id;
        String name;
        String image;
        String description;
    }

    private static class Book {
        String id;
        String title;
        String image;
        String author;
        String publisher;
        String description;
        String type;
        List<String> categories = new ArrayList<>();
        int reads;
        int created;
        List<Chapter> chapters = new ArrayList<>();
    }

    private static class Chapter {
        String id;
        String title;
        String type;
        String image;
        String description;
        String file;
        String time;
        List<Actor> actors = new ArrayList<>();
        List<Page> pages;
    }

    private static class Actor {
        String name;
        String image;
    }

    private static class Page {
        String content;
        String image;
    }

    private static class Comment {
        int id;
        String name;
        String content;
        String chapter_id;
        String book_id;
        String datetime;
        int status;
    }
}
